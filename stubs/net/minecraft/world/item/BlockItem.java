// Stand-in for Minecraft's BlockItem: places its block where the player clicked.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class BlockItem {
    private final Block block;

    public BlockItem(Block block) {
        this.block = block;
    }

    /**
     * Only air is replaced here; Minecraft's place checks replaceability and whether the block can
     * survive.
     */
    public InteractionResult place(BlockPlaceContext context) {
        Level level = context.getLevel();
        if (level.getBlockState(context.getClickedPos()).getBlock() != Blocks.AIR) {
            return InteractionResult.FAIL;
        }
        level.setBlockAndUpdate(context.getClickedPos(), block.defaultBlockState());
        return InteractionResult.SUCCESS;
    }
}
