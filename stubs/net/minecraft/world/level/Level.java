// Stand-in for Minecraft's Level: block states and block entities kept by chunk.
package net.minecraft.world.level;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;

public class Level implements BlockGetter {
    private final boolean clientSide;
    private final Map<List<Integer>, LevelChunk> chunks = new ConcurrentHashMap<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public LevelChunk getChunkAt(BlockPos pos) {
        return chunks.computeIfAbsent(List.of(pos.x() >> 4, pos.z() >> 4), key -> new LevelChunk());
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return getChunkAt(pos).getBlockState(pos);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and true is always returned; Minecraft uses flags for neighbour
        // updates and client sync, and returns false when nothing changed.
        getChunkAt(pos).setBlockState(pos, state);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return getChunkAt(pos).getBlockEntities().get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        getChunkAt(pos).getBlockEntities().remove(pos);
    }
}
