// Stand-in for Forge, not the real one: a load phase.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
