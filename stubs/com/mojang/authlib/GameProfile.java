// Stand-in for authlib's GameProfile: a player's name and properties.
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;

public record GameProfile(String name, PropertyMap properties) {
}
