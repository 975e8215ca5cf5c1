package com.galretra.ageofperformance;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/**
 * Head textures known on the supported server; each is shown as a simple skull of its own type.
 */
public enum SimpleSkullType implements StringRepresentable {
    // Placeholder skin hash: the server's real texture for this head is not part of the project.
    BETTER_CARGO_NODE_OUTPUT("00000000000000000000000000000000000000000000000000000000000000a0");

    /**
     * The last segment of the skin URL. It is spliced into the JSON unescaped, so it must hold no
     * quote or backslash.
     */
    private final String skinHash;

    SimpleSkullType(String skinHash) {
        this.skinHash = skinHash;
    }

    /** Lower-case id used in blockstate keys and model names. */
    public String getName() {
        // Locale.ROOT keeps the id the same under any default locale, so blockstate keys and model
        // names match on every machine.
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String getSerializedName() {
        return getName();
    }

    public String getTextureUrl() {
        return "http://textures.minecraft.net/texture/" + skinHash;
    }

    /** The "textures" property value the server sends: Base64 of the JSON naming the skin URL. */
    public String getTexture() {
        String json = "{\"textures\":{\"SKIN\":{\"url\":\"" + getTextureUrl() + "\"}}}";
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
