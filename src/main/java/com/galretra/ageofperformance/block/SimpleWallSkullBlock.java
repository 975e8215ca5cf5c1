package com.galretra.ageofperformance.block;

import com.galretra.ageofperformance.SimpleSkullType;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WallSkullBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.NonNull;

/**
 * Wall counterpart of SimpleSkullBlock: its state pairs a skull type with the horizontal facing
 * borrowed from WallSkullBlock.
 */
public class SimpleWallSkullBlock extends Block {
    // The wall model's box, turned so that it rests against the wall behind the facing.
    private static final Map<Direction, VoxelShape> SHAPES = Map.of(
            Direction.SOUTH, Block.box(4.0, 4.0, 0.0, 12.0, 12.0, 8.0),
            Direction.WEST, Block.box(8.0, 4.0, 4.0, 16.0, 12.0, 12.0),
            Direction.NORTH, Block.box(4.0, 4.0, 8.0, 12.0, 12.0, 16.0),
            Direction.EAST, Block.box(0.0, 4.0, 4.0, 8.0, 12.0, 12.0)
    );

    /**
     * This runs while the class loads, so registration happens the first time the class is
     * touched, normally through initialize().
     */
    public static final Block SIMPLE_WALL_SKULL = SimpleSkullBlock.register(
            "simple_wall_skull",
            SimpleWallSkullBlock::new,
            BlockBehaviour.Properties.of().strength(1.0F)
    );

    public SimpleWallSkullBlock(BlockBehaviour.Properties settings) {
        super(settings);
        // TYPE and FACING must be in the state definition, since setValue throws
        // IllegalArgumentException for a property the block lacks. NORTH is the default the
        // blockstate tests expect.
        registerDefaultState(stateDefinition.any().setValue(SimpleSkullBlock.TYPE, SimpleSkullType.BETTER_CARGO_NODE_OUTPUT).setValue(WallSkullBlock.FACING, Direction.NORTH));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The Block constructor calls this before the default state is set. There is no ROTATION
        // here, so reading it from a wall state throws.
        builder.add(SimpleSkullBlock.TYPE, WallSkullBlock.FACING);
    }

    /**
     * Empty on purpose: calling it loads the class, which runs the static registration of
     * SIMPLE_WALL_SKULL.
     */
    public static void initialize() { }

    protected @NonNull VoxelShape getShape(@NonNull BlockState state, @NonNull BlockGetter world, @NonNull BlockPos pos, @NonNull CollisionContext context) {
        // FACING takes only horizontal values, and SHAPES holds all four. Boxes are in sixteenths,
        // so WEST's 8–16 on x is 0.5–1.0 of the block.
        return SHAPES.get(state.getValue(WallSkullBlock.FACING));
    }

}
