// Stand-in for Minecraft's ResolvableProfile: a head's profile as known so far.
package net.minecraft.world.item.component;

import com.mojang.authlib.*;

public record ResolvableProfile(GameProfile partialProfile) {
}
