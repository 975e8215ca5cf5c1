// Stand-in for Minecraft's BlockPlaceContext: where and with what a block is placed.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record BlockPlaceContext(Level getLevel, BlockPos getClickedPos, ItemStack getItemInHand) {
}
