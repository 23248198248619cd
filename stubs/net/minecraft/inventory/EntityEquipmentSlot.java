// Stand-in for Minecraft, not the real one: the hand slots.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    /**
     * Only the hands; Minecraft also has four armor slots.
     */
    MAINHAND, OFFHAND
}
