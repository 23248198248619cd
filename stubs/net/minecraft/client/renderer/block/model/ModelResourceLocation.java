// Stand-in for Minecraft, not the real one: a model location and its variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String field_177519_c;

    public ModelResourceLocation(ResourceLocation location, String variant) {
        // Case is kept; Minecraft lowercases the location and the variant.
        super(location.func_110624_b(), location.func_110623_a());
        this.field_177519_c = variant;
    }

    @Override
    public String toString() {
        return super.toString() + "#" + field_177519_c;
    }
}
