/*
 * Hooks the client level's block state syncing so that the incoming state is passed through
 * AgeOfPerformance.convertSkull first.
 */
package com.galretra.ageofperformance.mixin;

import com.galretra.ageofperformance.AgeOfPerformance;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ClientLevel.class)
public abstract class ClientWorldMixin {

    @Inject(method = "syncBlockState", at = @At("HEAD"), cancellable = true)
    private void processPendingUpdate(BlockPos pos, BlockState state, Vec3 playerPos, CallbackInfo ci) {
        BlockState oldState = ((ClientLevel)(Object)this).getBlockState(pos);
        BlockState newState = AgeOfPerformance.convertSkull(oldState, state);

        // Null leaves vanilla syncing untouched; otherwise vanilla syncs the converted state.
        if (newState == null) return;

        ((ClientLevel)(Object)this).syncBlockState(pos, newState, playerPos);

        // Cancelling stops the original, unconverted state from being synced after the converted
        // one.
        ci.cancel();
    }
}
