// Stand-in for Minecraft, not the real one: the entities of one world; nothing ticks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;

public class World {
    public final boolean field_72995_K;
    private final List<Entity> loadedEntities = new ArrayList<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        return loadedEntities.add(entity);
    }

    /** The entities whose position lies in the box, less the one given. */
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : loadedEntities) {
            // Only the position is tested; Minecraft tests each entity's bounding box.
            if (entity != except && box.func_72318_a(entity.func_174791_d())) {
                found.add(entity);
            }
        }
        return found;
    }
}
