// Stand-in for Minecraft's SkullBlock: a standing head with a 16-step rotation.
package net.minecraft.world.level.block;

import java.util.stream.*;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class SkullBlock extends Block {
    public static final Property<Integer> ROTATION = new Property<>("rotation", IntStream.rangeClosed(0, 15).boxed().toList());

    public SkullBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Lists only rotation; Minecraft's skull states also carry powered.
        builder.add(ROTATION);
    }
}
