// Stand-in for Minecraft, not the real one: particle types.
package net.minecraft.util;

public enum EnumParticleTypes {
    SWEEP_ATTACK
}
