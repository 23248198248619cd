// Stand-in for Minecraft, not the real one: the attributes used here.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.RangedAttribute;

public class SharedMonsterAttributes {
    public static final RangedAttribute field_111267_a = new RangedAttribute("generic.maxHealth", 20.0D);
    public static final RangedAttribute field_111264_e = new RangedAttribute("generic.attackDamage", 2.0D);
    public static final RangedAttribute field_188790_f = new RangedAttribute("generic.attackSpeed", 4.0D);
}
