// Stand-in for Forge, not the real one: items keyed by registry name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends Item> {
    private final Map<String, V> entries = new LinkedHashMap<>();

    @SafeVarargs
    public final void registerAll(V... values) {
        for (V value : values) {
            // A second value with the same name silently replaces the first here; Forge rejects
            // the duplicate.
            entries.put(value.getRegistryName().toString(), value);
        }
    }

    public V getValue(ResourceLocation key) {
        return entries.get(key.toString());
    }
}
