// Stand-in for Minecraft, not the real one: health, attributes, effects and two hands.
package net.minecraft.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    private final Map<RangedAttribute, ModifiableAttributeInstance> attributes = new HashMap<>();
    private final Map<Potion, PotionEffect> activePotions = new LinkedHashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> hands = new EnumMap<>(EntityEquipmentSlot.class);
    private float health;
    private DamageSource lastDamageSource;

    public EntityLivingBase(World world, String name) {
        super(world, name);
        health = func_110138_aP();
    }

    public ModifiableAttributeInstance func_110148_a(RangedAttribute attribute) {
        return attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
    }

    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    /** Lowers health by the amount; at 0 health the entity dies. A dead one refuses it. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70128_L || health <= 0.0F) {
            return false;
        }
        lastDamageSource = source;
        health = Math.max(0.0F, health - amount);
        if (health <= 0.0F) {
            func_70645_a(source);
        }
        return true;
    }

    public DamageSource func_189748_bU() {
        return lastDamageSource;
    }

    /**
     * Minecraft removes a dying living entity only after its death animation; this stub flags it
     * dead at once.
     */
    public void func_70645_a(DamageSource cause) {
        field_70128_L = true;
    }

    public void func_70690_d(PotionEffect effect) {
        activePotions.put(effect.func_188419_a(), effect);
    }

    public void func_184589_d(Potion potion) {
        activePotions.remove(potion);
    }

    public Collection<PotionEffect> func_70651_bq() {
        return activePotions.values();
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        hands.put(slot, stack);
    }

    public ItemStack func_184614_ca() {
        return hands.getOrDefault(EntityEquipmentSlot.MAINHAND, ItemStack.field_190927_a);
    }

    public ItemStack func_184592_cb() {
        return hands.getOrDefault(EntityEquipmentSlot.OFFHAND, ItemStack.field_190927_a);
    }

    /** The unit vector of where the entity looks, from its yaw and pitch in degrees. */
    public Vec3d func_70040_Z() {
        double yaw = Math.toRadians(-field_70177_z) - Math.PI;
        double pitch = Math.toRadians(-field_70125_A);
        return new Vec3d(Math.sin(yaw) * -Math.cos(pitch), Math.sin(pitch), Math.cos(yaw) * -Math.cos(pitch));
    }
}
