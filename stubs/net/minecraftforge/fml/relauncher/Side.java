// Stand-in for Forge, not the real one: the two sides.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
