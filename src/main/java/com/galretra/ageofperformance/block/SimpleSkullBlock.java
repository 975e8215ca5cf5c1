/*
 * Declares a block whose state combines a skull type with the rotation property borrowed from
 * SkullBlock. It registers one instance as age_of_performance:simple_skull with strength 1.0. That
 * registration runs in SIMPLE_SKULL's static initializer, the first time the class is loaded.
 * Every state shares one small outline shape.
 */
package com.galretra.ageofperformance.block;

import com.galretra.ageofperformance.SimpleSkullType;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.NonNull;

public class SimpleSkullBlock extends Block {
    /**
     * Column 8 pixels wide, centred, from y 0 to 8, which is the same 4..12, 0..8, 4..12 pixel
     * cube as the generated floor model.
     */
    private static final VoxelShape SHAPE = Block.column(8.0, 0.0, 8.0);
    public static final EnumProperty<SimpleSkullType> TYPE = EnumProperty.create("type", SimpleSkullType.class);

    public static final Block SIMPLE_SKULL = register(
            "simple_skull",
            SimpleSkullBlock::new,
            BlockBehaviour.Properties.of().strength(1.0F)
    );

    public SimpleSkullBlock(BlockBehaviour.Properties settings) {
        super(settings);
        // The default state is BETTER_CARGO_NODE_OUTPUT at rotation 0.
        registerDefaultState(stateDefinition.any().setValue(TYPE, SimpleSkullType.BETTER_CARGO_NODE_OUTPUT).setValue(SkullBlock.ROTATION, 0));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be added here, or the setValue calls in the constructor throw
        // because the state would lack them.
        builder.add(TYPE, SkullBlock.ROTATION);
    }

    /**
     * Builds the key age_of_performance:<path>, and Blocks.register passes the given properties to
     * the factory to create the block.
     */
    static Block register(String path, Function<BlockBehaviour.Properties, Block> factory,
                          BlockBehaviour.Properties settings) {
        Identifier identifier = Identifier.fromNamespaceAndPath("age_of_performance", path);
        ResourceKey<Block> registryKey = ResourceKey.create(Registries.BLOCK, identifier);
        return Blocks.register(registryKey, factory, settings);
    }

    /**
     * The body is empty; calling it loads the class, which runs the SIMPLE_SKULL registration
     * above.
     */
    public static void initialize() { }

    /**
     * Returns the same shape for every type and rotation, so turning the skull never changes its
     * outline.
     */
    protected @NonNull VoxelShape getShape(@NonNull BlockState state, @NonNull BlockGetter world, @NonNull BlockPos pos, @NonNull CollisionContext context) {
        return SHAPE;
    }

}
