// Stand-in for Minecraft's block-entity types: the skull's.
package net.minecraft.world.level.block.entity;

public final class BlockEntityTypes {
    public static final BlockEntityType<SkullBlockEntity> SKULL = new BlockEntityType<>();
}
