/*
 * A sword whose effects are all driven by ModConfig and checked only on the server. Hitting a
 * target damages it with the chosen source and, depending on config, forces its health and max
 * health to zero. Each swing also damages living entities in an axis-aligned box reaching ahead of
 * the player. While a player holds the sword, the player gets flight and long effects. The
 * weak-keyed set currentPlayers is shared by the inventory update and the player-tick handler, and
 * its add and remove results make granting and removing happen once per change. Durability
 * overrides and a large attack-speed bonus complete the item.
 */
package com.example.shunjianll.items;

import com.example.shunjianll.ShunJianMod;
import com.example.shunjianll.config.ModConfig;
import com.example.shunjianll.damage.ModDamageSources;
import com.google.common.collect.Multimap;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ShunJianSword extends ItemSword {
    
    /**
     * Fixed UUID for the attack-speed modifier, so the same modifier is replaced instead of added
     * again on each query.
     */
    private static final String ATTACK_SPEED_MODIFIER = "FA233E1C-4180-4865-B01B-BCCE9785ACA3";
    
    /**
     * Static, so ModConfig.customDamageValue is read only once, when the class loads. Config
     * changes made later do not change the material. The arguments are name, harvest level, max
     * uses, efficiency, damage and enchantability.
     */
    private static final Item.ToolMaterial SHUN_JIAN_MATERIAL = EnumHelper.addToolMaterial(
        "SHUN_JIAN",
        3,
        99999,
        8.0f,
        ModConfig.customDamageValue,
        30
    );
    
    public ShunJianSword() {
        super(SHUN_JIAN_MATERIAL);
        setRegistryName(ShunJianMod.MODID, "shunjian_sword");
        func_77655_b(ShunJianMod.MODID + ".shunjian_sword");
        // Passing null leaves the sword out of every creative tab.
        func_77637_a(null);
        // Max damage 0 together with the setDamage override below keeps the stack always
        // undamaged; otherwise the material's uses stay.
        if (ModConfig.enableInfiniteDurability) {
            func_77656_e(0);
        }
    }
    
    /**
     * Hit handler. All work happens only on the server. It always returns true, and any exception
     * is logged instead of stopping the attack.
     */
    @Override
    public boolean func_77644_a(ItemStack stack, net.minecraft.entity.EntityLivingBase target, 
                                net.minecraft.entity.EntityLivingBase attacker) {
        
        // The client side skips everything, so damage and messages are not doubled.
        if (!target.field_70170_p.field_72995_K) {
            try {
                if (ModConfig.enableConfigDebug) {
                    ShunJianMod.logger.info("Sword hit entity: " + target.func_70005_c_());
                }
                
                // 1. 造成伤害
                DamageSource damageSource = ModConfig.enableVoidDamage ? ModDamageSources.VOID_DAMAGE : DamageSource.field_76380_i;
                
                // When one-hit kill is off, this method applies no damage of its own.
                if (ModConfig.enableOneHitKill) {
                    // 即使启用一击必杀，也使用配置的伤害值
                    target.func_70097_a(damageSource, ModConfig.customDamageValue);
                    
                    // Covers targets that survived or ignored the damage call, for example a call
                    // refused by invulnerability: their health is set straight to 0.
                    if (!target.field_70128_L && target.func_110143_aJ() > 0) {
                        target.func_70606_j(0f);
                    }
                }
                
                // 2. 可选：将最大生命值设为0（不影响伤害造成）
                if (ModConfig.setMaxHealthToZero) {
                    // Sets the base value of max health, not the current health. It applies even
                    // when one-hit kill is disabled.
                    target.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(0.0D);
                }
                
                // 3. 确保死亡
                if (ModConfig.enableOneHitKill && !target.field_70128_L) {
                    target.func_70645_a(damageSource);
                }
                
                // 攻击信息
                if (attacker instanceof net.minecraft.entity.player.EntityPlayer && ModConfig.enableAttackMessages) {
                    net.minecraft.entity.player.EntityPlayer player = (net.minecraft.entity.player.EntityPlayer) attacker;
                    player.func_145747_a(new TextComponentString("§c§l瞬间之剑！§r 目标已被抹除"));
                }
                
            } catch (Exception e) {
                ShunJianMod.logger.error("Sword attack error", e);
            }
        }
        
        // Returns true even on the client, or when the code above failed.
        return true;
    }
    
    /**
     * Swing handler: it keeps the parent's result and adds the area attack on the server for
     * players.
     */
    @Override
    public boolean onEntitySwing(net.minecraft.entity.EntityLivingBase entityLiving, ItemStack stack) {
        boolean result = super.onEntitySwing(entityLiving, stack);
        
        if (!entityLiving.field_70170_p.field_72995_K && entityLiving instanceof net.minecraft.entity.player.EntityPlayer && ModConfig.enableRangeAttack) {
            net.minecraft.entity.player.EntityPlayer player = (net.minecraft.entity.player.EntityPlayer) entityLiving;
            
            // 获取玩家朝向和位置
            Vec3d lookVec = player.func_70040_Z();
            Vec3d playerPos = player.func_174791_d();
            
            // 计算攻击范围盒
            double range = ModConfig.rangeAttackDistance;
            double halfWidth = ModConfig.rangeAttackWidth / 2;
            
            // The centre lies range/2 along the look vector, lifted by one block. Example: looking
            // along +X with range 30 puts the centre at (x+15, y+1, z).
            Vec3d center = playerPos.func_72441_c(
                lookVec.field_72450_a * range / 2,
                lookVec.field_72448_b * range / 2 + 1.0D,  // 稍微提高一点以覆盖身高
                lookVec.field_72449_c * range / 2
            );
            
            // The box is aligned to the world axes, not rotated. On each axis it reaches the
            // larger of the configured half-size and the look line's share of range, so it runs
            // from the player to range blocks ahead, and a diagonal look covers the whole line.
            double halfX = Math.max(halfWidth, Math.abs(lookVec.field_72450_a) * range / 2);
            // Continuing the example, with width 3 and height 3: halfX = max(1.5, 15) = 15, halfY
            // = 1.5 and halfZ = 1.5. The box spans x to x+30, y-0.5 to y+2.5 and z±1.5.
            double halfY = Math.max(ModConfig.rangeAttackHeight / 2, Math.abs(lookVec.field_72448_b) * range / 2);
            double halfZ = Math.max(halfWidth, Math.abs(lookVec.field_72449_c) * range / 2);
            AxisAlignedBB attackBox = new AxisAlignedBB(
                center.field_72450_a - halfX,
                center.field_72448_b - halfY,
                center.field_72449_c - halfZ,
                center.field_72450_a + halfX,
                center.field_72448_b + halfY,
                center.field_72449_c + halfZ
            );
            
            // 获取范围内的实体
            List<Entity> entities = player.field_70170_p.func_72839_b(player, attackBox);
            // Counts only targets whose damage call returned true. This count gates both the
            // message and the particles.
            int hitCount = 0;
            
            for (Entity entity : entities) {
                // Items, arrows and other entities that are not living are skipped.
                if (entity instanceof net.minecraft.entity.EntityLivingBase) {
                    net.minecraft.entity.EntityLivingBase target = (net.minecraft.entity.EntityLivingBase) entity;
                    
                    // 造成伤害
                    DamageSource damageSource = ModConfig.enableVoidDamage ? ModDamageSources.VOID_DAMAGE : DamageSource.field_76380_i;
                    
                    // 使用配置的伤害值
                    boolean damaged = target.func_70097_a(damageSource, ModConfig.customDamageValue);
                    
                    // Max-health and kill handling run only for targets that accepted the damage,
                    // unlike the hit handler, which forces health to zero either way.
                    if (damaged) {
                        hitCount++;
                        
                        // 可选的最大生命值处理
                        if (ModConfig.setMaxHealthToZero) {
                            target.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(0.0D);
                        }
                        
                        if (ModConfig.enableOneHitKill && !target.field_70128_L) {
                            target.func_70606_j(0f);
                            target.func_70645_a(damageSource);
                        }
                    }
                }
            }
            
            // 攻击反馈
            if (hitCount > 0 && ModConfig.enableAttackMessages) {
                player.func_145747_a(new TextComponentString("§c§l范围攻击！§r 击中了 " + hitCount + " 个目标"));
            }
            
            // The cast is valid because this branch runs only on the server. The effect shows 5
            // particles per hit, spread across the box's half-sizes.
            if (ModConfig.enableParticleEffects && hitCount > 0) {
                // 在攻击范围内显示横扫粒子
                ((WorldServer) player.field_70170_p).func_175739_a(EnumParticleTypes.SWEEP_ATTACK,
                    center.field_72450_a, center.field_72448_b, center.field_72449_c,
                    hitCount * 5, halfX, halfY, halfZ, 0.0D);
            }
        }
        
        return result;
    }
    
    @Override
    public float func_150931_i() {
        // The sword reports the configured damage value, not the material's own attack damage.
        return ModConfig.customDamageValue;  // 使用配置的伤害值
    }
    
    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
        Multimap<String, AttributeModifier> modifiers = super.func_111205_h(equipmentSlot);
        
        // The attribute changes apply only while the sword is in the main hand, with no-cooldown
        // on. Other slots get the parent's modifiers unchanged.
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND && ModConfig.enableNoCooldown) {
            // Removes the parent's own attack-speed entry first, so the new +100 is not summed
            // with it.
            modifiers.removeAll(SharedMonsterAttributes.field_188790_f.func_111108_a());
            
            // Operation 0 adds 100 directly to attack speed.
            AttributeModifier attackSpeedModifier = new AttributeModifier(
                UUID.fromString(ATTACK_SPEED_MODIFIER),
                "Weapon modifier",
                100.0D,
                0
            );
            
            modifiers.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), attackSpeedModifier);
        }
        
        return modifiers;
    }
    
    // 飞行能力状态跟踪: every player who has the abilities from a sword
    private static final Set<net.minecraft.entity.player.EntityPlayer> currentPlayers = Collections.newSetFromMap(new WeakHashMap<>());
    
    /**
     * Called for sword stacks in the player's inventory. It grants abilities while the sword is in
     * either hand and removes them once when the sword is no longer held.
     */
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entity, int itemSlot, boolean isSelected) {
        if (!worldIn.field_72995_K && entity instanceof net.minecraft.entity.player.EntityPlayer) {
            net.minecraft.entity.player.EntityPlayer player = (net.minecraft.entity.player.EntityPlayer) entity;
            
            // 检查玩家是否手持瞬间之剑
            boolean hasSwordInHand = (player.func_184614_ca().func_77973_b() instanceof ShunJianSword || player.func_184592_cb().func_77973_b() instanceof ShunJianSword);
            
            if (hasSwordInHand) {
                applyPlayerAbilities(player);
            } else {
                // 如果玩家不再手持剑，移除能力
                if (currentPlayers.remove(player)) {
                    removePlayerAbilities(player);
                }
            }
        }
        
        super.func_77663_a(stack, worldIn, entity, itemSlot, isSelected);
    }
    
    /**
     * Effects and the first message are applied only when the player is not tracked yet; flight is
     * reasserted on every call.
     */
    private void applyPlayerAbilities(net.minecraft.entity.player.EntityPlayer player) {
        // 只有在第一次获得时才添加效果
        if (currentPlayers.add(player)) {
            // Everything in this block runs only on the first grant, because add returns false for
            // a player already tracked.
            if (ModConfig.enableFlight) {
                // 设置飞行能力
                player.field_71075_bZ.field_75101_c = true;
                player.field_71075_bZ.field_75100_b = true;
                player.func_71016_p();
                
                if (ModConfig.enableFlightMessages) {
                    player.func_145747_a(new TextComponentString("§a§l瞬间之力！§r 你获得了飞行能力"));
                }
            }
            
            // 设置无敌（只添加一次）
            if (ModConfig.enableInvincibility) {
                // Every effect lasts 999999 ticks with its particles hidden. Removal later takes
                // out all four effect types, whatever their source.
                player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 999999, 255, false, false));  // 抗性提升255（无敌）
                player.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 999999, 255, false, false)); // 伤害吸收
                player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 999999, 0, false, false));  // 抗火
                player.func_70690_d(new PotionEffect(MobEffects.field_76427_o, 999999, 0, false, false));  // 水下呼吸
            }
        }
        
        // 确保飞行状态保持
        if (ModConfig.enableFlight) {
            // Runs on every call, so flight turned off by something else is restored while the
            // sword stays in hand.
            if (!player.field_71075_bZ.field_75101_c) {
                player.field_71075_bZ.field_75101_c = true;
            }
            if (!player.field_71075_bZ.field_75100_b) {
                player.field_71075_bZ.field_75100_b = true;
            }
            // Sends the abilities to the client on every call, even when nothing changed.
            player.func_71016_p();
        }
    }
    
    private void removePlayerAbilities(net.minecraft.entity.player.EntityPlayer player) {
        // Creative players keep flight, because creative mode provides flight on its own.
        if (!player.func_184812_l_()) {
            player.field_71075_bZ.field_75101_c = false;
            player.field_71075_bZ.field_75100_b = false;
            player.func_71016_p();
        }
        
        // 移除剑附加的状态效果
        player.func_184589_d(MobEffects.field_76429_m);
        player.func_184589_d(MobEffects.field_76444_x);
        player.func_184589_d(MobEffects.field_76426_n);
        player.func_184589_d(MobEffects.field_76427_o);
        
        if (ModConfig.enableFlightMessages) {
            player.func_145747_a(new TextComponentString("§c瞬间之力消失"));
        }
    }
    
    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        // When infinite durability is on, the bar is hidden however the stack was damaged.
        return !ModConfig.enableInfiniteDurability && super.showDurabilityBar(stack);  // 无限耐久时不显示耐久度条
    }
    
    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        return ModConfig.enableInfiniteDurability ? 0.0 : super.getDurabilityForDisplay(stack);  // 无限耐久时始终显示满耐久
    }
    
    @Override
    public boolean isDamaged(ItemStack stack) {
        return !ModConfig.enableInfiniteDurability && super.isDamaged(stack);  // 无限耐久时永远不会损坏
    }
    
    @Override
    public void setDamage(ItemStack stack, int damage) {
        // With infinite durability any incoming damage value is replaced with 0, so the stack
        // never wears.
        super.setDamage(stack, ModConfig.enableInfiniteDurability ? 0 : damage);  // 无限耐久时始终保持0损伤
    }
    
    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        // Always false, so no item can repair the sword.
        return false;  // 不允许修复
    }
    
    // 处理不再手持剑时移除能力的逻辑
    @Mod.EventBusSubscriber(modid = ShunJianMod.MODID)
    public static class EventHandler {
        
        /**
         * Also needed because the inventory update only runs while a sword is in the inventory.
         * This handler runs every tick and so still clears the abilities after the sword is
         * dropped or stored elsewhere.
         */
        @SubscribeEvent
        public static void onPlayerTick(net.minecraftforge.fml.common.gameevent.TickEvent.PlayerTickEvent event) {
            // Runs once per tick, at the end phase and only on the server. Unlike
            // removePlayerAbilities, it sends no loss message.
            if (event.phase == net.minecraftforge.fml.common.gameevent.TickEvent.Phase.END && !event.player.field_70170_p.field_72995_K) {
                net.minecraft.entity.player.EntityPlayer player = event.player;
                
                // 检查玩家是否还手持剑
                boolean hasSword = (player.func_184614_ca().func_77973_b() instanceof ShunJianSword || 
                                   player.func_184592_cb().func_77973_b() instanceof ShunJianSword);
                
                // 如果玩家之前拿着剑但现在不拿了
                // Untracked before removal, so the next tick does not remove the abilities again.
                if (!hasSword && currentPlayers.remove(player)) {
                    // 移除能力
                    if (!player.func_184812_l_()) {
                        player.field_71075_bZ.field_75101_c = false;
                        player.field_71075_bZ.field_75100_b = false;
                        player.func_71016_p();
                    }
                    
                    // 移除效果
                    player.func_184589_d(MobEffects.field_76429_m);
                    player.func_184589_d(MobEffects.field_76444_x);
                    player.func_184589_d(MobEffects.field_76426_n);
                    player.func_184589_d(MobEffects.field_76427_o);
                }
            }
        }
    }
}
