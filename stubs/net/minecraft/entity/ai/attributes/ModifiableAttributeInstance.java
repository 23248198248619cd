// Stand-in for Minecraft, not the real one: an entity's value of an attribute.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
    private double field_111132_f;

    public ModifiableAttributeInstance(RangedAttribute attribute) {
        this.field_111132_f = attribute.func_111110_b();
    }

    public void func_111128_a(double baseValue) {
        field_111132_f = baseValue;
    }

    /**
     * Modifiers are never applied here; in Minecraft the value includes them.
     */
    public double func_111126_e() {
        return field_111132_f;
    }
}
