/*
 * Defines two shared damage sources that the sword can choose between. Both bypass armour and also
 * work in creative mode. According to their comments, one is marked as magic damage and the other
 * as absolute.
 */
package com.example.shunjianll.damage;

import net.minecraft.util.DamageSource;

public class ModDamageSources {
    
    // 虚空伤害 - 穿透护甲的魔法伤害
    public static final DamageSource VOID_DAMAGE = new DamageSource("void_damage")
            .func_76348_h()       // setDamageBypassesArmor() - 穿透装备
            .func_151518_m()       // setDamageAllowedInCreativeMode() - 创造模式也有效
            .func_82726_p();       // setMagicDamage() - 魔法伤害
    
    // 真伤害 - 穿透装备和抗性
    public static final DamageSource TRUE_DAMAGE = new DamageSource("true_damage")
            .func_76348_h()       // setDamageBypassesArmor()
            .func_151518_m()       // setDamageAllowedInCreativeMode()
            .func_76359_i();       // setDamageIsAbsolute()
}
