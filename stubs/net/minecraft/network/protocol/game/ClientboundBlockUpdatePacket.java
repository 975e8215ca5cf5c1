// Stand-in for Minecraft's block update packet.
package net.minecraft.network.protocol.game;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public record ClientboundBlockUpdatePacket(BlockPos getPos, BlockState getBlockState) {
}
