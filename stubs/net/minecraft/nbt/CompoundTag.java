// Stand-in for Minecraft's CompoundTag: named strings and tags.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new HashMap<>();

    public void putString(String key, String value) {
        tags.put(key, value);
    }

    /**
     * Returns void here; Minecraft's put returns the tag the key held before.
     */
    public void put(String key, Tag tag) {
        tags.put(key, tag);
    }

    public String getStringOr(String key, String fallback) {
        return tags.get(key) instanceof String value ? value : fallback;
    }

    public CompoundTag getCompoundOrEmpty(String key) {
        return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public ListTag getListOrEmpty(String key) {
        return tags.get(key) instanceof ListTag value ? value : new ListTag();
    }
}
