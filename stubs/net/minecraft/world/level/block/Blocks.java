// Stand-in for Minecraft's Blocks: the block registry and the vanilla blocks the mod uses.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

public class Blocks {
    private static final Map<Identifier, Block> REGISTRY = new ConcurrentHashMap<>();

    public static final Block AIR = register(vanilla("air"), Block::new, BlockBehaviour.Properties.of());
    public static final Block PLAYER_HEAD = register(vanilla("player_head"), SkullBlock::new, BlockBehaviour.Properties.of().strength(1.0F));
    public static final Block PLAYER_WALL_HEAD = register(vanilla("player_wall_head"), WallSkullBlock::new, BlockBehaviour.Properties.of().strength(1.0F));

    private static ResourceKey<Block> vanilla(String path) {
        return ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("minecraft", path));
    }

    public static Block register(ResourceKey<Block> key, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        Block block = factory.apply(properties.setId(key));
        REGISTRY.put(key.location(), block);
        return block;
    }

    /**
     * Minecraft has no such lookup in Blocks; it reads BuiltInRegistries.BLOCK, which gives air,
     * not null, for an unknown id.
     */
    public static Block get(Identifier id) {
        return REGISTRY.get(id);
    }
}
