/*
 * Owns the single sword instance and hooks it into Forge's registry events. init must create the
 * sword before those events fire. registerItems then adds it to the item registry, and on the
 * client registerModels binds its inventory model.
 */
package com.example.shunjianll.items;

import com.example.shunjianll.ShunJianMod;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = ShunJianMod.MODID)
public class ModItems {
    
    public static Item shunJianSword;
    
    public static void init() {
        shunJianSword = new ShunJianSword();
    }
    
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // If init has not run yet, shunJianSword is still null here and the registration cannot
        // succeed.
        event.getRegistry().registerAll(
                shunJianSword
        );
        ShunJianMod.logger.info("Items registered");
    }
    
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        registerModel(shunJianSword, 0);
    }
    
    @SideOnly(Side.CLIENT)
    private static void registerModel(Item item, int meta) {
        // Uses the item's registry name with the "inventory" variant, so the model file must share
        // the name "shunjian_sword".
        ModelLoader.setCustomModelResourceLocation(item, meta,
                new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }
}
