// Stand-in for Minecraft's BlockState: a block with a value for each property it lists.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.*;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException(property.getName() + " is not a property of " + getBlock);
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException(property.getName() + "=" + value + " is not allowed on " + getBlock);
        }
        // Builds a new state on each call, equal only by value; Minecraft returns one shared
        // instance per combination.
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) {
        // Passes a null context, where Minecraft's getShape(level, pos) passes
        // CollisionContext.empty().
        return getBlock.getShape(this, level, pos, null);
    }

    @Override
    public String toString() {
        return getBlock + values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + (e.getValue() instanceof StringRepresentable s ? s.getSerializedName() : e.getValue())).toList().toString();
    }
}
