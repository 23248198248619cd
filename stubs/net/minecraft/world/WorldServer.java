// Stand-in for Minecraft, not the real one: records the particles it is asked to spawn.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World {
    public final List<String> spawnedParticles = new ArrayList<>();

    public WorldServer() {
        super(false);
    }

    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count,
                              double xOffset, double yOffset, double zOffset, double speed, int... arguments) {
        spawnedParticles.add(count + " " + type + " at " + x + " " + y + " " + z + " spread " + xOffset + " " + yOffset + " " + zOffset);
    }
}
