/*
 * Swaps client-side player heads for simple skull blocks while connected to a host under the
 * supported domain. On each client chunk load, every block entity is checked. A skull whose owner
 * profile carries a known texture string is replaced through update by a simple standing or wall
 * skull that keeps its rotation or facing. TEXTURE_TO_TYPE is filled once from SimpleSkullType
 * values and read by getTypeByTexture, while the two convert methods map states back to vanilla
 * heads or reshape a simple skull to a vanilla head's form.
 */
package com.galretra.ageofperformance;

import com.galretra.ageofperformance.block.SimpleSkullBlock;
import com.galretra.ageofperformance.block.SimpleWallSkullBlock;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.WallSkullBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgeOfPerformance implements ModInitializer {
    public static final String MOD_ID = "age-of-performance";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Keys are the exact texture strings from SimpleSkullType; if two types shared a texture, the
     * one later in values() order would win because put overwrites.
     */
    private static final Map<String, SimpleSkullType> TEXTURE_TO_TYPE = new ConcurrentHashMap<>();

    static {
        for (SimpleSkullType type : SimpleSkullType.values()) {
            TEXTURE_TO_TYPE.put(type.getTexture(), type);
        }
    }

    @Override
    public void onInitialize() {
        SimpleSkullBlock.initialize();
        SimpleWallSkullBlock.initialize();

        // Runs for each chunk the client loads, so heads are only replaced as chunks arrive, not
        // when a block entity changes later.
        ClientChunkEvents.CHUNK_LOAD.register((world, chunk) -> {
            // copy the block entity map to avoid concurrent modification errors
            for (var blockEntity : new ArrayList<>(chunk.getBlockEntities().values())) {
                handleBlockEntity(world, blockEntity);
            }
        });
    }

    private void handleBlockEntity(ClientLevel world, BlockEntity blockEntity) {
        // The host is lowercased and cut at the first colon to drop any port, so
        // "MC.Play-Network.example:25565" becomes "mc.play-network.example" and passes; with no
        // current server entry nothing is changed.
        var serverInfo = Minecraft.getInstance().getCurrentServer();

        // only handle skulls on the supported server's hosts
        if (serverInfo == null || !serverInfo.ip.toLowerCase(Locale.ROOT).split(":")[0].endsWith(".play-network.example")) {
            return;
        }

        if (blockEntity instanceof SkullBlockEntity skullBlockEntity) {
            var owner = skullBlockEntity.getOwnerProfile();
            // A skull without an owner profile only loses its block entity; its block state stays
            // a vanilla head.
            if (owner == null) {
                world.removeBlockEntity(skullBlockEntity.getBlockPos());
                return;
            } else {
                var gameProfile = owner.partialProfile();

                var properties = gameProfile.properties();

                // The copy is a list so the first entry can be taken; a profile with no textures
                // property yields an empty list and the head is left alone.
                var textures = new ArrayList<>(properties.get("textures"));

                if (textures.isEmpty()) {
                    return;
                }
                // Only the first texture value is used, and it must match a map key exactly; any
                // other value makes getTypeByTexture return null and skips the swap.
                var texture = textures.getFirst().value();

                var type = getTypeByTexture(texture);

                if (type == null) {
                    return;
                }

                update(blockEntity.getBlockPos(), blockEntity.getBlockState(), type);
            }
        }
    }

    // replaces a vanilla player head with the matching simple skull block, keeping its orientation
    public static void update(BlockPos pos, BlockState blockState, SimpleSkullType type) {
        // Only the two vanilla player head blocks are replaced; any other state passed in is
        // ignored. The old block entity is removed before the new state is set, so the replacement
        // carries no skull entity.
        var world = Minecraft.getInstance().level;

        if (blockState.getBlock() == Blocks.PLAYER_HEAD) {
            world.removeBlockEntity(pos);

            world.setBlockAndUpdate(pos, SimpleSkullBlock.SIMPLE_SKULL.defaultBlockState()
                    .setValue(SimpleSkullBlock.TYPE, type)
                    .setValue(SkullBlock.ROTATION, blockState.getValue(SkullBlock.ROTATION)));
        } else if (blockState.getBlock() == Blocks.PLAYER_WALL_HEAD) {
            world.removeBlockEntity(pos);

            world.setBlockAndUpdate(pos, SimpleWallSkullBlock.SIMPLE_WALL_SKULL.defaultBlockState()
                    .setValue(SimpleSkullBlock.TYPE, type)
                    .setValue(WallSkullBlock.FACING, blockState.getValue(WallSkullBlock.FACING)));
        }
    }

    /**
     * Drops the skull type and keeps only rotation or facing; returns null for any block that is
     * not one of the two simple skulls.
     */
    public static BlockState convertSkullToVanilla(BlockState simpleSkull) {
        if (simpleSkull.getBlock() == SimpleSkullBlock.SIMPLE_SKULL) {
            return Blocks.PLAYER_HEAD.defaultBlockState().setValue(SkullBlock.ROTATION, simpleSkull.getValue(SkullBlock.ROTATION));
        } else if (simpleSkull.getBlock() == SimpleWallSkullBlock.SIMPLE_WALL_SKULL) {
            return Blocks.PLAYER_WALL_HEAD.defaultBlockState().setValue(WallSkullBlock.FACING, simpleSkull.getValue(WallSkullBlock.FACING));
        }

        return null;
    }

    /**
     * The result takes its standing or wall form from vanillaSkull and its type from simpleSkull,
     * e.g. a simple wall skull with a standing head at ROTATION 4 gives SIMPLE_SKULL at rotation 4
     * with the same type; returns null if either block is unexpected.
     */
    public static BlockState convertSkull(BlockState simpleSkull, BlockState vanillaSkull) {
        if (vanillaSkull.getBlock() == Blocks.PLAYER_HEAD) {
            if (simpleSkull.getBlock() == SimpleSkullBlock.SIMPLE_SKULL) {
                return simpleSkull.setValue(SkullBlock.ROTATION, vanillaSkull.getValue(SkullBlock.ROTATION));
            } else if (simpleSkull.getBlock() == SimpleWallSkullBlock.SIMPLE_WALL_SKULL) {
                return SimpleSkullBlock.SIMPLE_SKULL.defaultBlockState()
                        .setValue(SkullBlock.ROTATION, vanillaSkull.getValue(SkullBlock.ROTATION))
                        .setValue(SimpleSkullBlock.TYPE, simpleSkull.getValue(SimpleSkullBlock.TYPE));
            }
        } else if (vanillaSkull.getBlock() == Blocks.PLAYER_WALL_HEAD) {
            if (simpleSkull.getBlock() == SimpleWallSkullBlock.SIMPLE_WALL_SKULL) {
                return simpleSkull.setValue(WallSkullBlock.FACING, vanillaSkull.getValue(WallSkullBlock.FACING));
            } else if (simpleSkull.getBlock() == SimpleSkullBlock.SIMPLE_SKULL) {
                return SimpleWallSkullBlock.SIMPLE_WALL_SKULL.defaultBlockState()
                        .setValue(WallSkullBlock.FACING, vanillaSkull.getValue(WallSkullBlock.FACING))
                        .setValue(SimpleSkullBlock.TYPE, simpleSkull.getValue(SimpleSkullBlock.TYPE));
            }
        }

        return null;
    }

    /**
     * Returns null for any texture not registered in the static block.
     */
    public static SimpleSkullType getTypeByTexture(String texture) {
        return TEXTURE_TO_TYPE.get(texture);
    }
}
