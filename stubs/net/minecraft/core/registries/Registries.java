// Stand-in for Minecraft's Registries: the key of the block registry.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public final class Registries {
    public static final ResourceKey<?> BLOCK = ResourceKey.create(null, Identifier.fromNamespaceAndPath("minecraft", "block"));
}
