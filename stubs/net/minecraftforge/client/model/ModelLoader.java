// Stand-in for Forge, not the real one: records each item's model location.
package net.minecraftforge.client.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    private static final Map<Object, ModelResourceLocation> locations = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) {
        locations.put(Arrays.asList(item, meta), model);
    }

    public static ModelResourceLocation getModelLocation(Item item, int meta) {
        return locations.get(Arrays.asList(item, meta));
    }
}
