// Stand-in for Minecraft's StringRepresentable: the name a value takes in block states.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
