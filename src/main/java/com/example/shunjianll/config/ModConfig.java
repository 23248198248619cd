/*
 * Holds every tunable setting as a public static field, which the sword reads directly while the
 * game runs. The init method builds a Forge Configuration over a file in the mod's config folder
 * and then calls loadConfig. loadConfig fills each field from the file, writes defaults for
 * missing keys and saves only when something changed. The field initialisers are the values used
 * if loading fails part way, or if nothing reads the file.
 */
package com.example.shunjianll.config;

import com.example.shunjianll.ShunJianMod;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ModConfig {
    /**
     * Stays null until init runs, so loadConfig and saveConfig must not be called before init.
     */
    public static Configuration config;
    
    // 伤害配置
    public static boolean enableVoidDamage = true;
    public static boolean enableOneHitKill = true;
    public static boolean setMaxHealthToZero = true;
    /**
     * Integer.MAX_VALUE does not fit a float exactly; it is stored as 2147483648.
     */
    public static float customDamageValue = Integer.MAX_VALUE;
    
    // 范围攻击配置
    public static boolean enableRangeAttack = true;
    public static double rangeAttackDistance = 30.0;
    public static double rangeAttackWidth = 3.0;
    public static double rangeAttackHeight = 3.0;
    
    // 玩家增强与显示配置
    public static boolean enableFlight = true;
    public static boolean enableInvincibility = true;
    public static boolean enableNoCooldown = true;
    public static boolean enableInfiniteDurability = true;
    public static boolean enableParticleEffects = true;
    public static boolean enableAttackMessages = true;
    public static boolean enableFlightMessages = true;
    
    public static boolean enableConfigDebug = false;
    
    public static void init(FMLPreInitializationEvent event) {
        // Produces the file config.cfg inside a shunjianll subfolder of the game's mod
        // configuration directory.
        File configFile = new File(event.getModConfigurationDirectory(), "shunjianll/config.cfg");
        config = new Configuration(configFile);
        loadConfig();
    }
    
    public static void loadConfig() {
        try {
            // Reads the existing file, if there is one, before any getter runs, so the values
            // already on disk take precedence over the defaults passed below.
            config.load();
            
            enableVoidDamage = config.getBoolean("Enable Void Damage", "damage", true, 
                "Enable unblockable damage type (true = 无法防御的伤害, false = 普通虚空伤害)");
            enableOneHitKill = config.getBoolean("Enable One Hit Kill", "damage", true, 
                "Enable one hit kill (true = 一击必杀, false = 使用配置的伤害值)");
            setMaxHealthToZero = config.getBoolean("Set Max Health To Zero", "damage", true, 
                "Set target's max health to 0 after hit (true = 将最大生命设为0, false = 只造成伤害)");
            // Forge clamps the read value to the range from 1 to Integer.MAX_VALUE. A value of 0
            // in the file therefore loads as 1.
            customDamageValue = config.getFloat("Custom Damage Value", "damage", Integer.MAX_VALUE, 1.0f, Integer.MAX_VALUE, 
                "Custom damage value when one hit kill is disabled (自定义伤害数值)");
            
            enableRangeAttack = config.getBoolean("Enable Range Attack", "range_attack", true, 
                "Enable 30x3 range attack when swinging sword (true = 启用范围攻击, false = 只攻击单个目标)");
            // The float result is widened into the double field. Its range of 1 to 100 limits the
            // length of the swing box to 100 blocks.
            rangeAttackDistance = config.getFloat("Range Attack Distance", "range_attack", 30.0f, 1.0f, 100.0f, 
                "Range attack distance in blocks (范围攻击距离, 单位: 格)");
            rangeAttackWidth = config.getFloat("Range Attack Width", "range_attack", 3.0f, 1.0f, 50.0f, 
                "Range attack width in blocks (范围攻击宽度, 单位: 格)");
            rangeAttackHeight = config.getFloat("Range Attack Height", "range_attack", 3.0f, 1.0f, 50.0f, 
                "Range attack height in blocks (范围攻击高度, 单位: 格)");
            
            enableFlight = config.getBoolean("Enable Flight", "player_enhancement", true, 
                "Enable flight for sword holder (true = 手持剑可飞行, false = 禁用飞行)");
            enableInvincibility = config.getBoolean("Enable Invincibility", "player_enhancement", true, 
                "Make sword holder invincible (true = 无敌模式, false = 正常受伤害)");
            enableNoCooldown = config.getBoolean("Enable No Cooldown", "player_enhancement", true, 
                "Remove attack cooldown (true = 无攻击冷却, false = 使用原版冷却)");
            enableInfiniteDurability = config.getBoolean("Enable Infinite Durability", "player_enhancement", true, 
                "Make sword never break (true = 无限耐久, false = 使用配置的耐久度)");
            enableParticleEffects = config.getBoolean("Enable Particle Effects", "visual", true, 
                "Show particle effects when attacking (true = 显示粒子效果, false = 关闭粒子)");
            enableAttackMessages = config.getBoolean("Enable Attack Messages", "visual", true, 
                "Show messages when attacking (true = 显示攻击信息, false = 静默攻击)");
            enableFlightMessages = config.getBoolean("Enable Flight Messages", "visual", true, 
                "Show messages when flight enabled/disabled (true = 显示飞行信息, false = 静默飞行)");
            
            enableConfigDebug = config.getBoolean("Enable Debug", "debug", false, 
                "Enable debug output in console (true = 输出调试信息, false = 关闭调试)");
                
        } catch (Exception e) {
            // Any failure is only logged. Fields read before the failure keep their new values,
            // and the rest keep their initialisers.
            ShunJianMod.logger.error("Config loading failed", e);
        } finally {
            // Runs even after a failure. On the first start this writes the file with every
            // default and its comment.
            if (config.hasChanged()) {
                config.save();
            }
        }
    }
    
    /**
     * Saves only when the Configuration reports a change, so calling it with nothing changed
     * leaves the file untouched.
     */
    public static void saveConfig() {
        if (config.hasChanged()) {
            config.save();
        }
    }
}
