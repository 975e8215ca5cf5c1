// The host's part of an example session, run by the stand-in loader: connects to the server
// args[0], loads a chunk of heads, prints their states, then gets a block update.
package example;

import com.galretra.ageofperformance.*;
import com.mojang.authlib.*;
import com.mojang.authlib.properties.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ExampleSession {
    public static void main(String[] args) {
        Minecraft.getInstance().setCurrentServer(new ServerData(args.length > 0 ? args[0] : "mc.play-network.example"));
        ClientLevel level = Minecraft.getInstance().level = new ClientLevel();
        BlockState head = Blocks.PLAYER_HEAD.defaultBlockState();
        String known = SimpleSkullType.BETTER_CARGO_NODE_OUTPUT.getTexture();
        placeHead(level, new BlockPos(1, 64, 1), head.setValue(SkullBlock.ROTATION, 4), known);
        placeHead(level, new BlockPos(2, 64, 1), Blocks.PLAYER_WALL_HEAD.defaultBlockState().setValue(WallSkullBlock.FACING, Direction.EAST), known);
        placeHead(level, new BlockPos(3, 64, 1), head, "another texture");
        level.setBlockAndUpdate(new BlockPos(4, 64, 1), head);

        ClientChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(level, level.getChunkAt(new BlockPos(1, 64, 1)));
        for (int x = 1; x <= 4; x++) {
            BlockPos pos = new BlockPos(x, 64, 1);
            System.out.println(pos + " " + level.getBlockState(pos) + (level.getBlockEntity(pos) == null ? "" : " with block entity"));
        }
        new ClientPacketListener().handleBlockUpdate(new ClientboundBlockUpdatePacket(new BlockPos(1, 64, 1), head.setValue(SkullBlock.ROTATION, 8)));
        System.out.println("after block update: " + level.getBlockState(new BlockPos(1, 64, 1)));
    }

    /** Sets a head whose owner's "textures" property is texture. */
    public static void placeHead(ClientLevel level, BlockPos pos, BlockState head, String texture) {
        level.setBlockAndUpdate(pos, head);
        PropertyMap properties = new PropertyMap();
        properties.put("textures", new Property("textures", texture));
        ((SkullBlockEntity) level.getBlockEntity(pos)).setOwner(new ResolvableProfile(new GameProfile(properties)));
    }
}
