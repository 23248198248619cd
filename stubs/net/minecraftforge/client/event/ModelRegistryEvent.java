// Stand-in for Forge, not the real one: the cue to register item models.
package net.minecraftforge.client.event;

public class ModelRegistryEvent {
}
