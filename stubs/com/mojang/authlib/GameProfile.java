// Stand-in for authlib's GameProfile: a player's properties.
package com.mojang.authlib;

import com.mojang.authlib.properties.*;

/**
 * Holds only properties; authlib's GameProfile also has an id and a name.
 */
public record GameProfile(PropertyMap properties) {
}
