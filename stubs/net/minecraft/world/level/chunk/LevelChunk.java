// Stand-in for Minecraft's LevelChunk: one chunk's states and its live block-entity map.
package net.minecraft.world.level.chunk;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class LevelChunk {
    private final Map<BlockPos, BlockState> states = new ConcurrentHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new ConcurrentHashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Another block drops the old block entity; a head gets a skull block entity. */
    public void setBlockState(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
        }
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.setBlockState(state);
        } else if (state.getBlock() instanceof SkullBlock || state.getBlock() instanceof WallSkullBlock) {
            // Only heads get block entities here; Minecraft asks each EntityBlock.
            blockEntities.put(pos, new SkullBlockEntity(pos, state));
        }
    }

    public Map<BlockPos, BlockEntity> getBlockEntities() {
        return blockEntities;
    }
}
