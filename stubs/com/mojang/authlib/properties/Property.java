// Stand-in for authlib's Property: one named profile value, such as "textures".
package com.mojang.authlib.properties;

/**
 * Has no signature, unlike authlib's Property, which also carries an optional one.
 */
public record Property(String name, String value) {
}
