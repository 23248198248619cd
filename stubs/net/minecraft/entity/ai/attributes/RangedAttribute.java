// Stand-in for Minecraft, not the real one: an attribute's name and default.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute {
    private final String field_111115_a;
    private final double field_111117_b;

    /**
     * No bounds are kept; Minecraft clamps values to a minimum and maximum.
     */
    public RangedAttribute(String name, double defaultValue) {
        this.field_111115_a = name;
        this.field_111117_b = defaultValue;
    }

    public String func_111108_a() {
        return field_111115_a;
    }

    public double func_111110_b() {
        return field_111117_b;
    }
}
