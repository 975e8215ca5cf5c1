/*
 * Intercepts block entity data packets on the client and acts on skull block entities whose
 * profile carries a property named textures, looking at only the first such property. A recognised
 * texture sends the position to AgeOfPerformance.update and drops the vanilla handling. An
 * unrecognised one may swap the block for the result of convertSkullToVanilla, after which vanilla
 * handling proceeds.
 */
package com.galretra.ageofperformance.mixin;

import com.galretra.ageofperformance.AgeOfPerformance;
import com.galretra.ageofperformance.SimpleSkullType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.BlockEntityTypes;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public abstract class BlockEntityUpdateS2CPacketMixin {

    @Inject(method = "handleBlockEntityData", at = @At(value = "HEAD"), cancellable = true)
    private void onBlockEntityUpdate(ClientboundBlockEntityDataPacket packet, CallbackInfo ci) {
        // Calls on any other thread pass straight to vanilla, so the level is only read and
        // written below on the client thread.
        if (!Minecraft.getInstance().isSameThread()) return;

        BlockEntityType<?> blockEntityType = packet.getType();
        BlockPos pos = packet.getPos();
        CompoundTag nbt = packet.getTag();

        if (!BlockEntityTypes.SKULL.equals(blockEntityType)) return;

        // A tag without profile or properties gives an empty list rather than failing, so the
        // method ends at the next check.
        ListTag properties = nbt.getCompoundOrEmpty("profile").getListOrEmpty("properties");

        if (properties.isEmpty()) return;

        for (int i = 0; i < properties.size(); i++) {
            CompoundTag property = properties.getCompoundOrEmpty(i);

            // For properties [{name:"foo"}, {name:"textures", value:V}], the first entry is
            // skipped here and V is looked up on the second pass.
            if (!property.getStringOr("name", "").equals("textures")) {
                continue;
            }

            SimpleSkullType type = AgeOfPerformance.getTypeByTexture(property.getStringOr("value", ""));
            BlockState oldState = Minecraft.getInstance().level.getBlockState(pos);

            if (type != null) {
                AgeOfPerformance.update(pos, oldState, type);
                // Cancelling keeps vanilla from applying this packet's tag after update has run.
                ci.cancel();
            } else {
                // With an unrecognised texture, a non-null result replaces the block, and vanilla
                // still processes the packet afterwards.
                BlockState newState = AgeOfPerformance.convertSkullToVanilla(oldState);

                if (newState != null) {
                    Minecraft.getInstance().level.setBlockAndUpdate(pos, newState);
                }
            }

            break;
        }
    }
}
