// Stand-in for Minecraft's BlockModelGenerators, which the mod leaves unused.
package net.minecraft.client.data.models;

public class BlockModelGenerators {
}
