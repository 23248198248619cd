// Stand-in for Minecraft, not the real one: a namespaced name.
package net.minecraft.util;

public class ResourceLocation {
    protected final String field_110626_a;
    protected final String field_110625_b;

    /**
     * Minecraft lowercases both parts; this stub keeps them as given.
     */
    public ResourceLocation(String namespace, String path) {
        this.field_110626_a = namespace;
        this.field_110625_b = path;
    }

    public String func_110624_b() {
        return field_110626_a;
    }

    public String func_110623_a() {
        return field_110625_b;
    }

    @Override
    public String toString() {
        return field_110626_a + ":" + field_110625_b;
    }
}
