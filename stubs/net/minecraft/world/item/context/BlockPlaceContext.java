// Stand-in for Minecraft's BlockPlaceContext: where and with what a block is placed.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Level level;
    private final BlockPos pos;
    private final ItemStack itemStack;

    public BlockPlaceContext(Level level, BlockPos pos, ItemStack itemStack) {
        this.level = level;
        this.pos = pos;
        this.itemStack = itemStack;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getClickedPos() {
        return pos;
    }

    public ItemStack getItemInHand() {
        return itemStack;
    }
}
