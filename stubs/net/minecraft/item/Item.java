// Stand-in for Minecraft, not the real one: an item type; its damage is kept on the stack.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Item {
    /**
     * In Minecraft ToolMaterial is an enum added through Forge's EnumHelper; this stub is a plain
     * class built directly.
     */
    public static class ToolMaterial {
        private final int maxUses;
        private final float attackDamage;

        /** Only the uses and damage matter here: nothing is mined or enchanted. */
        public ToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.maxUses = maxUses;
            this.attackDamage = attackDamage;
        }

        public int func_77997_a() {
            return maxUses;
        }

        public float func_78000_c() {
            return attackDamage;
        }
    }

    private ResourceLocation registryName;
    private String translationKey;
    private Object creativeTab;
    private int maxDamage;

    public final Item setRegistryName(String modId, String name) {
        registryName = new ResourceLocation(modId, name);
        return this;
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }

    public Item func_77655_b(String name) {
        translationKey = "item." + name;
        return this;
    }

    public String func_77658_a() {
        return translationKey;
    }

    /** Creative tabs are client art, so the stand-in keeps only whether one was set. */
    public Item func_77637_a(Object tab) {
        creativeTab = tab;
        return this;
    }

    public Object func_77640_w() {
        return creativeTab;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        return false;
    }

    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        return HashMultimap.create();
    }

    public void func_77663_a(ItemStack stack, World worldIn, Entity entity, int itemSlot, boolean isSelected) {
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return isDamaged(stack);
    }

    public double getDurabilityForDisplay(ItemStack stack) {
        return (double) getDamage(stack) / func_77612_l();
    }

    public int getDamage(ItemStack stack) {
        return stack.field_77991_e;
    }

    public boolean isDamaged(ItemStack stack) {
        return getDamage(stack) > 0;
    }

    public void setDamage(ItemStack stack, int damage) {
        stack.field_77991_e = Math.max(damage, 0);
    }

    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        return false;
    }
}
