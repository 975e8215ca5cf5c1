// Stand-in for Minecraft's BlockEntityType: which kind of block entity data is about.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
}
