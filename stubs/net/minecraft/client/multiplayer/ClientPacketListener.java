// Stand-in for Minecraft's ClientPacketListener: applies the two packets the mod hooks.
package net.minecraft.client.multiplayer;

import net.minecraft.client.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.block.entity.*;

public class ClientPacketListener {
    /**
     * Runs on the calling thread; Minecraft first moves packet handling onto the client thread.
     */
    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        if (packet.getType() == BlockEntityTypes.SKULL
                && Minecraft.getInstance().level.getBlockEntity(packet.getPos()) instanceof SkullBlockEntity skull) {
            skull.loadAdditional(packet.getTag());
        }
    }

    public void handleBlockUpdate(ClientboundBlockUpdatePacket packet) {
        Minecraft.getInstance().level.setServerVerifiedBlockState(packet.getPos(), packet.getBlockState(), 19);
    }
}
