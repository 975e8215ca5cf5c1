// Stand-in for Minecraft's ItemModelGenerators, which the mod leaves unused.
package net.minecraft.client.data.models;

public class ItemModelGenerators {
}
