// Stand-in for Minecraft's ClientLevel: the client's copy of the world.
package net.minecraft.client.multiplayer;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    public void setServerVerifiedBlockState(BlockPos pos, BlockState state, int flags) {
        setBlock(pos, state, flags);
    }

    public void syncBlockState(BlockPos pos, BlockState state, Vec3 playerPos) {
        // Ignores playerPos; Minecraft also moves a player who collides with the new block to that
        // position.
        setBlock(pos, state, 19);
    }
}
