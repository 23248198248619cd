// Stand-in for Minecraft, not the real one: an effect; only its kind is kept.
package net.minecraft.potion;

public class PotionEffect {
    private final Potion field_188420_b;

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.field_188420_b = potion;
    }

    public Potion func_188419_a() {
        return field_188420_b;
    }
}
