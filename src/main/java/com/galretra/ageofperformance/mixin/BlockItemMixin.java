/*
 * Predicts on the client, right after a player head is placed, whether the item's texture maps to
 * a SimpleSkullType, and if so calls AgeOfPerformance.update for that position. The HEAD injection
 * stores the item's profile in a field and the RETURN injection reads it, so both must run in that
 * order within one place call.
 */
package com.galretra.ageofperformance.mixin;

import com.galretra.ageofperformance.AgeOfPerformance;
import com.galretra.ageofperformance.SimpleSkullType;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockItem.class)
public abstract class BlockItemMixin {
    /**
     * Holds the profile read at the start of the most recent place call on this item instance, or
     * null when that stack had no profile component.
     */
    private ResolvableProfile aop$profile;

    // Read first, as placing the last head of a stack empties it before RETURN.
    @Inject(method = "place", at = @At("HEAD"))
    private void aop$readProfile(BlockPlaceContext placeContext, CallbackInfoReturnable<InteractionResult> cir) {
        aop$profile = placeContext.getItemInHand().get(DataComponents.PROFILE);
    }

    @Inject(method = "place", at = @At("RETURN"))
    private void aop$predictSimpleSkull(BlockPlaceContext placeContext, CallbackInfoReturnable<InteractionResult> cir) {
        // Placements whose result did not consume the action stop here.
        if (!cir.getReturnValue().consumesAction()) return;

        Level level = placeContext.getLevel();
        // The server side of an integrated game also runs place, so only the client level goes on.
        if (!level.isClientSide()) return;

        BlockPos pos = placeContext.getClickedPos();
        BlockState placedState = level.getBlockState(pos);

        if (placedState.getBlock() != Blocks.PLAYER_HEAD && placedState.getBlock() != Blocks.PLAYER_WALL_HEAD) return;

        ResolvableProfile profile = aop$profile;
        if (profile == null) return;

        GameProfile gameProfile = profile.partialProfile();
        // Copies the textures entries into a list so the first can be taken, and only that first
        // value is matched against known types.
        List<Property> textures = List.copyOf(gameProfile.properties().get("textures"));
        if (textures.isEmpty()) return;

        SimpleSkullType type = AgeOfPerformance.getTypeByTexture(textures.getFirst().value());
        if (type == null) return;

        AgeOfPerformance.update(pos, placedState, type);
    }
}
