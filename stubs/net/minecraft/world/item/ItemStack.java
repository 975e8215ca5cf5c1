// Stand-in for Minecraft's ItemStack: its data components.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;

public class ItemStack {
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    /**
     * Void here; Minecraft's set returns the old value.
     */
    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }
}
