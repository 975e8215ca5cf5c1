/*
 * Checks on the client side that player heads carrying the one known "textures" value turn into
 * the mod's simple skull blocks, and that every other head stays vanilla. Conversion is driven
 * through chunk load, block-entity data packets, block updates, syncBlockState and item placement.
 * Before each test, connect installs a fresh ClientLevel and a current server on the shared
 * Minecraft instance, and the tests read and write that level. The helpers at the end build the
 * expected states, fire the chunk-load event and build skull packets and head placements.
 */
package com.galretra.ageofperformance;

import static org.junit.jupiter.api.Assertions.*;

import com.galretra.ageofperformance.block.*;
import com.mojang.authlib.*;
import com.mojang.authlib.properties.*;

import java.util.*;

import example.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

import org.junit.jupiter.api.*;

/** The jobs as the game drives them, through the stand-in loader with the mod's mixins applied. */
class AgeOfPerformanceTest {
    /**
     * The Base64 "textures" value of the only skull type, so it is the only texture these tests
     * treat as known.
     */
    static final String KNOWN = SimpleSkullType.BETTER_CARGO_NODE_OUTPUT.getTexture();
    static final BlockPos POS = new BlockPos(1, 64, 1);
    static final BlockState HEAD = Blocks.PLAYER_HEAD.defaultBlockState().setValue(SkullBlock.ROTATION, 4);
    static final BlockState WALL_HEAD = Blocks.PLAYER_WALL_HEAD.defaultBlockState().setValue(WallSkullBlock.FACING, Direction.EAST);
    /**
     * Carries rotation 4 like HEAD, so an equality check shows whether conversion kept the
     * rotation.
     */
    static final BlockState SIMPLE = simple(SimpleSkullBlock.SIMPLE_SKULL).setValue(SkullBlock.ROTATION, 4);
    static final BlockState SIMPLE_WALL = simple(SimpleWallSkullBlock.SIMPLE_WALL_SKULL).setValue(WallSkullBlock.FACING, Direction.EAST);
    final ClientPacketListener listener = new ClientPacketListener();
    /**
     * Reassigned whenever code under test installs another level on the Minecraft instance, as
     * ExampleSession.main does.
     */
    ClientLevel level;

    @BeforeEach
    void connect() {
        // Each test starts on an empty level connected to the host that converts heads; the second
        // test calls this again to undo the other host that the session set.
        level = Minecraft.getInstance().level = new ClientLevel();
        Minecraft.getInstance().setCurrentServer(new ServerData("mc.play-network.example"));
    }

    @Test
    void startThenExampleSessionConvertsKnownHeadsOnChunkLoadAndKeepsThemOnUpdate() {
        // With no args the session connects to the same host, fills x=1..4 and then sends rotation
        // 8 to x=1.
        ExampleSession.main(new String[0]);
        level = Minecraft.getInstance().level;
        // The block update's rotation 8 lands on the simple skull instead of bringing back the
        // vanilla head.
        assertEquals(SIMPLE.setValue(SkullBlock.ROTATION, 8), level.getBlockState(POS));
        assertEquals(SIMPLE_WALL, level.getBlockState(new BlockPos(2, 64, 1)));
        // x=3 has an unknown texture and x=4 has no owner, so both stay vanilla.
        assertEquals(Blocks.PLAYER_HEAD.defaultBlockState(), level.getBlockState(new BlockPos(3, 64, 1)));
        assertEquals(Blocks.PLAYER_HEAD.defaultBlockState(), level.getBlockState(new BlockPos(4, 64, 1)));
        // Only the unknown-texture head at x=3 still holds a block entity; the converted heads and
        // the owner-less one at x=4 hold none.
        assertEquals(Set.of(new BlockPos(3, 64, 1)), level.getChunkAt(POS).getBlockEntities().keySet());
    }

    @Test
    void chunkLoadLeavesOtherHeadsVanilla() {
        // On a host other than the supported one, even the known wall head at x=2 stays vanilla.
        ExampleSession.main(new String[]{"mc.play-network.example.org"});
        assertEquals(Blocks.PLAYER_WALL_HEAD, Minecraft.getInstance().level.getBlockState(new BlockPos(2, 64, 1)).getBlock());
        // on the supported server a head without "textures" property, then a known head with no server
        connect();
        level.setBlockAndUpdate(POS, HEAD);
        ((SkullBlockEntity) level.getBlockEntity(POS)).setOwner(new ResolvableProfile(new GameProfile(new PropertyMap())));
        loadChunk();
        // A profile with an empty PropertyMap has no "textures" property, so the head is left
        // alone.
        assertEquals(HEAD, level.getBlockState(POS));
        ExampleSession.placeHead(level, POS, HEAD, KNOWN);
        Minecraft.getInstance().setCurrentServer(null);
        // The known texture with no current server is not converted either.
        loadChunk();
        assertEquals(HEAD, level.getBlockState(POS));
    }

    @Test
    void blockEntityDataWithKnownTextureMakesSimpleSkull() {
        level.setBlockAndUpdate(POS, WALL_HEAD);
        // The wall head's EAST facing is carried into the simple wall skull.
        listener.handleBlockEntityData(skullPacket(KNOWN));
        assertEquals(SIMPLE_WALL, level.getBlockState(POS));
    }

    @Test
    void blockEntityDataOtherwiseGoesToVanilla() throws InterruptedException {
        // unknown texture: the simple skull turns back into the vanilla head, which vanilla fills
        level.setBlockAndUpdate(POS, SIMPLE);
        listener.handleBlockEntityData(skullPacket("another texture"));
        // SIMPLE's rotation 4 comes back on the vanilla head.
        assertEquals(HEAD, level.getBlockState(POS));
        SkullBlockEntity skull = (SkullBlockEntity) level.getBlockEntity(POS);
        // The vanilla handler stored the packet's texture in the new block entity's owner profile.
        assertEquals("another texture", skull.getOwnerProfile().partialProfile().properties().get("textures").iterator().next().value());
        // off the client thread, another block-entity type, no profile properties
        Thread thread = new Thread(() -> listener.handleBlockEntityData(skullPacket(KNOWN)));
        thread.start();
        // Joined before the next packets, so that the off-thread packet has been handled by the
        // time of the final assertion.
        thread.join();
        listener.handleBlockEntityData(new ClientboundBlockEntityDataPacket(POS, new BlockEntityType<>(), skullPacket(KNOWN).getTag()));
        listener.handleBlockEntityData(new ClientboundBlockEntityDataPacket(POS, BlockEntityTypes.SKULL, new CompoundTag()));
        // Each of the three packets after the first one leaves the vanilla head in place.
        assertEquals(HEAD, level.getBlockState(POS));
    }

    @Test
    void blockUpdateKeepsSimpleSkull() {
        level.setBlockAndUpdate(POS, SIMPLE);
        for (BlockState state : new BlockState[]{HEAD.setValue(SkullBlock.ROTATION, 8), WALL_HEAD, HEAD}) {
            listener.handleBlockUpdate(new ClientboundBlockUpdatePacket(POS, state));
            // A wall head maps to SIMPLE_WALL; a floor head maps to SIMPLE with its own rotation,
            // first 8 and then back to 4 after the wall step.
            assertEquals(state == WALL_HEAD ? SIMPLE_WALL : SIMPLE.setValue(SkullBlock.ROTATION, state.getValue(SkullBlock.ROTATION)), level.getBlockState(POS));
        }
        listener.handleBlockUpdate(new ClientboundBlockUpdatePacket(POS, Blocks.AIR.defaultBlockState()));
        // A non-head state replaces the simple skull outright.
        assertEquals(Blocks.AIR.defaultBlockState(), level.getBlockState(POS));
    }

    @Test
    void syncBlockStateKeepsSimpleSkull() {
        level.setBlockAndUpdate(POS, SIMPLE_WALL);
        level.syncBlockState(POS, WALL_HEAD.setValue(WallSkullBlock.FACING, Direction.WEST), new Vec3(0, 64, 0));
        // The incoming WEST facing replaces the stored EAST one.
        assertEquals(SIMPLE_WALL.setValue(WallSkullBlock.FACING, Direction.WEST), level.getBlockState(POS));
    }

    @Test
    void placingKnownHeadShowsSimpleSkull() {
        place(level, KNOWN);
        // Placement yields the simple skull's default state, whose rotation is 0.
        assertEquals(simple(SimpleSkullBlock.SIMPLE_SKULL), level.getBlockState(POS));
    }

    @Test
    void placementWithoutKnownTextureChangesNothing() {
        // A Level built with false, not a ClientLevel; placing the known head on it is not
        // converted.
        Level server = new Level(false);
        place(server, KNOWN);
        place(level, "another texture");
        assertEquals(Blocks.PLAYER_HEAD.defaultBlockState(), server.getBlockState(POS));
        assertEquals(Blocks.PLAYER_HEAD.defaultBlockState(), level.getBlockState(POS));
        place(level, KNOWN);
        // A second placement onto the occupied position, even with the known texture, leaves the
        // vanilla head.
        assertEquals(Blocks.PLAYER_HEAD.defaultBlockState(), level.getBlockState(POS));
        level.setBlockAndUpdate(POS, Blocks.AIR.defaultBlockState());
        // An ItemStack with no PROFILE component gives a plain vanilla head.
        new BlockItem(Blocks.PLAYER_HEAD).place(new BlockPlaceContext(level, POS, new ItemStack()));
        assertEquals(Blocks.PLAYER_HEAD.defaultBlockState(), level.getBlockState(POS));
    }

    @Test
    void blocksListTheirPropertiesAndShapes() {
        BlockState floor = Blocks.get(Identifier.fromNamespaceAndPath("age_of_performance", "simple_skull")).defaultBlockState();
        assertEquals(simple(SimpleSkullBlock.SIMPLE_SKULL).setValue(SkullBlock.ROTATION, 0), floor);
        // Rotation 15 gives the same box as every other rotation: pixels 4..12 out of 16 give
        // 0.25..0.75, and a height of 8 gives 0.5.
        assertEquals(new VoxelShape(0.25, 0, 0.25, 0.75, 0.5, 0.75), floor.setValue(SkullBlock.ROTATION, 15).getShape(level, POS));
        assertThrows(IllegalArgumentException.class, () -> floor.setValue(WallSkullBlock.FACING, Direction.NORTH));
        BlockState wall = Blocks.get(Identifier.fromNamespaceAndPath("age_of_performance", "simple_wall_skull")).defaultBlockState();
        assertEquals(simple(SimpleWallSkullBlock.SIMPLE_WALL_SKULL).setValue(WallSkullBlock.FACING, Direction.NORTH), wall);
        // The WEST box (8,4,4)-(16,12,12), divided by 16, becomes (0.5,0.25,0.25)-(1,0.75,0.75).
        assertEquals(new VoxelShape(0.5, 0.25, 0.25, 1, 0.75, 0.75), wall.setValue(WallSkullBlock.FACING, Direction.WEST).getShape(level, POS));
        assertThrows(IllegalArgumentException.class, () -> wall.getValue(SkullBlock.ROTATION));
    }

    static BlockState simple(Block block) {
        // The type is set explicitly so that the expected states hold the only constant whatever
        // the block's default is.
        return block.defaultBlockState().setValue(SimpleSkullBlock.TYPE, SimpleSkullType.BETTER_CARGO_NODE_OUTPUT);
    }

    void loadChunk() {
        // Fires the chunk-load event that conversion listens on, for the chunk that holds POS.
        ClientChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(level, level.getChunkAt(POS));
    }

    /**
     * Builds NBT of the form profile.properties = [{name:"textures", value:texture}], which the
     * listener reads from a skull's data packet.
     */
    static ClientboundBlockEntityDataPacket skullPacket(String texture) {
        CompoundTag property = new CompoundTag();
        property.putString("name", "textures");
        property.putString("value", texture);
        ListTag properties = new ListTag();
        properties.add(property);
        CompoundTag profile = new CompoundTag();
        profile.put("properties", properties);
        CompoundTag tag = new CompoundTag();
        tag.put("profile", profile);
        return new ClientboundBlockEntityDataPacket(POS, BlockEntityTypes.SKULL, tag);
    }

    static void place(Level level, String texture) {
        PropertyMap properties = new PropertyMap();
        properties.put("textures", new Property("textures", texture));
        ItemStack stack = new ItemStack();
        // The head item's PROFILE component holds a single "textures" property, the same way a
        // server-given head would.
        stack.set(DataComponents.PROFILE, new ResolvableProfile(new GameProfile(properties)));
        new BlockItem(Blocks.PLAYER_HEAD).place(new BlockPlaceContext(level, POS, stack));
    }
}
