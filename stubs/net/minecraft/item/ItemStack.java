// Stand-in for Minecraft, not the real one: an item (or none) and its damage.
package net.minecraft.item;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null);

    private final Item field_151002_e;
    int field_77991_e;

    public ItemStack(Item item) {
        this.field_151002_e = item;
    }

    /**
     * The empty stack gives null here; Minecraft gives air.
     */
    public Item func_77973_b() {
        return field_151002_e;
    }
}
