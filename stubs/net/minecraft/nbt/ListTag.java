// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag getCompoundOrEmpty(int index) {
        return get(index) instanceof CompoundTag value ? value : new CompoundTag();
    }
}
