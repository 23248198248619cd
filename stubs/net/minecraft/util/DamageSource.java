// Stand-in for Minecraft, not the real one: a named damage type; its flags go unused.
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_151518_m();

    public final String field_76373_n;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    /**
     * These setters record nothing; in Minecraft each sets a flag on the source.
     */
    public DamageSource func_76348_h() {
        return this;
    }

    public DamageSource func_151518_m() {
        return this;
    }

    public DamageSource func_82726_p() {
        return this;
    }

    public DamageSource func_76359_i() {
        return this;
    }
}
