/*
 * Intercepts single block update packets on the client and lets AgeOfPerformance.convertSkull
 * decide a replacement from the current and incoming states. A null result leaves the packet to
 * vanilla. Otherwise the converted state is written directly and vanilla handling is skipped.
 */
package com.galretra.ageofperformance.mixin;

import com.galretra.ageofperformance.AgeOfPerformance;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public abstract class BlockUpdateS2CPacketMixin {

    @Inject(method = "handleBlockUpdate", at = @At("HEAD"), cancellable = true)
    private void onBlockUpdate(ClientboundBlockUpdatePacket packet, CallbackInfo ci) {
        // Calls on any other thread pass to vanilla untouched, so the level is only touched on the
        // client thread.
        if (!Minecraft.getInstance().isSameThread()) return;

        BlockPos pos = packet.getPos();
        BlockState state = packet.getBlockState();
        BlockState oldState = Minecraft.getInstance().level.getBlockState(pos);

        BlockState newState = AgeOfPerformance.convertSkull(oldState, state);

        if (newState == null) return;

        Minecraft.getInstance().level.setServerVerifiedBlockState(pos, newState, 19);

        ci.cancel();
    }
}
