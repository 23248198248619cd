// Stand-in for Minecraft, not the real one: a sword built from its tool material.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemSword extends Item {
    private final float field_150934_a;
    private final Item.ToolMaterial field_150933_b;

    /**
     * Minecraft's sword constructor also sets a stack size of one and the combat creative tab;
     * this stub sets neither.
     */
    public ItemSword(Item.ToolMaterial material) {
        this.field_150933_b = material;
        this.field_150934_a = 3.0F + material.func_78000_c();
        func_77656_e(material.func_77997_a());
    }

    public float func_150931_i() {
        return field_150933_b.func_78000_c();
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        Multimap<String, AttributeModifier> modifiers = super.func_111205_h(equipmentSlot);
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
            modifiers.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                    new AttributeModifier(new UUID(0, 1), "Weapon modifier", field_150934_a, 0));
            modifiers.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                    new AttributeModifier(new UUID(0, 2), "Weapon modifier", -2.4D, 0));
        }
        return modifiers;
    }
}
