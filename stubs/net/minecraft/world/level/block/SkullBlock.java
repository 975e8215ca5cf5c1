// Stand-in for Minecraft's SkullBlock: a standing head with a 16-step rotation.
package net.minecraft.world.level.block;

import java.util.stream.IntStream;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class SkullBlock extends Block {
    public static final Property<Integer> ROTATION = new Property<>("rotation", IntStream.rangeClosed(0, 15).boxed().toList());

    public SkullBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ROTATION);
    }
}
