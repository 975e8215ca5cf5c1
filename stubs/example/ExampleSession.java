// The host's part of an example session, run by the stand-in loader as the game would run it:
// connects to the server named by args[0], loads one chunk of heads, then gets a block update.
package example;

import com.galretra.ageofperformance.SimpleSkullType;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.WallSkullBlock;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ExampleSession {
    public static void main(String[] args) {
        Minecraft client = Minecraft.getInstance();
        client.setCurrentServer(new ServerData("Server", args.length > 0 ? args[0] : "mc.play-network.example"));
        ClientLevel level = client.level = new ClientLevel();
        String known = SimpleSkullType.BETTER_CARGO_NODE_OUTPUT.getTexture();
        BlockPos floor = new BlockPos(1, 64, 1);
        BlockPos wall = new BlockPos(2, 64, 1);
        BlockPos unknown = new BlockPos(3, 64, 1);
        BlockPos ownerless = new BlockPos(4, 64, 1);
        placeHead(level, floor, Blocks.PLAYER_HEAD.defaultBlockState().setValue(SkullBlock.ROTATION, 4), known);
        placeHead(level, wall, Blocks.PLAYER_WALL_HEAD.defaultBlockState().setValue(WallSkullBlock.FACING, Direction.EAST), known);
        placeHead(level, unknown, Blocks.PLAYER_HEAD.defaultBlockState(), "another texture");
        level.setBlockAndUpdate(ownerless, Blocks.PLAYER_HEAD.defaultBlockState());

        ClientChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(level, level.getChunkAt(floor));
        for (BlockPos pos : List.of(floor, wall, unknown, ownerless)) {
            System.out.println(pos + " " + level.getBlockState(pos) + (level.getBlockEntity(pos) == null ? "" : " with block entity"));
        }

        new ClientPacketListener().handleBlockUpdate(new ClientboundBlockUpdatePacket(floor, Blocks.PLAYER_HEAD.defaultBlockState().setValue(SkullBlock.ROTATION, 8)));
        System.out.println("after block update: " + floor + " " + level.getBlockState(floor));
    }

    /** Sets a head and gives its block entity an owner whose "textures" property is texture. */
    public static void placeHead(ClientLevel level, BlockPos pos, BlockState head, String texture) {
        level.setBlockAndUpdate(pos, head);
        PropertyMap properties = new PropertyMap();
        properties.put("textures", new Property("textures", texture));
        ((SkullBlockEntity) level.getBlockEntity(pos)).setOwner(new ResolvableProfile(new GameProfile("Head", properties)));
    }
}
