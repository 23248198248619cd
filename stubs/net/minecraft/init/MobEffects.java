// Stand-in for Minecraft, not the real one: the effects the mod gives.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion field_76429_m = new Potion("effect.resistance");
    public static final Potion field_76444_x = new Potion("effect.absorption");
    public static final Potion field_76426_n = new Potion("effect.fireResistance");
    public static final Potion field_76427_o = new Potion("effect.waterBreathing");
}
