// Stand-in for Minecraft, not the real one: a player; chat lines are kept for the host.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public final List<String> messages = new ArrayList<>();

    public EntityPlayer(World world, String name) {
        super(world, name);
    }

    public void func_145747_a(TextComponentString component) {
        messages.add(component.func_150265_g());
    }

    /** No client is connected here, so there is nobody to send the abilities to. */
    public void func_71016_p() {
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }
}
