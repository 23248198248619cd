/*
 * Sets up the mod when the game loads it. During pre-initialisation it keeps the mod's logger,
 * loads the config and creates the sword item, in that order. The init and post-init steps only
 * log that they finished.
 */
package com.example.shunjianll;

import com.example.shunjianll.config.ModConfig;
import com.example.shunjianll.items.ModItems;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

@Mod(modid = ShunJianMod.MODID, name = ShunJianMod.NAME, version = ShunJianMod.VERSION)
public class ShunJianMod {
    public static final String MODID = "shunjianll";
    public static final String NAME = "瞬间之剑模组";
    public static final String VERSION = "1.0.0";
    
    public static Logger logger;
    
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // The logger is assigned first because the config loader writes its errors through it.
        logger = event.getModLog();
        ModConfig.init(event);
        // Must run after the config is loaded: the sword's tool material reads the configured
        // damage when the class first loads.
        ModItems.init();
        logger.info("预初始化完成");
    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        logger.info("初始化完成");
    }
    
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        logger.info("后初始化完成");
    }
}
