package com.galretra.ageofperformance.generator;

import static org.junit.jupiter.api.Assertions.*;

import com.galretra.ageofperformance.*;
import com.google.gson.*;

import java.awt.image.*;
import java.io.*;
import java.nio.file.*;

import javax.imageio.*;

import loader.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

/** Data generation as the README runs it, with skins from the stand-in texture server. */
class SkullModelProviderTest {
    /**
     * The enum's lower-case name, which is used in the model and blockstate keys.
     */
    static final String NAME = SimpleSkullType.BETTER_CARGO_NODE_OUTPUT.getName();
    @TempDir
    Path dir;

    @Test
    void writesFaceTexturesModelsAndBlockstates() throws Exception {
        // each head face of the skin in its own colour: top, bottom, right, front, left, back
        int[][] faces = {{8, 0}, {16, 0}, {0, 8}, {8, 8}, {16, 8}, {24, 8}};
        BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        // Fills 6×64 pixels: p/64 picks the face, p%8 the column and p%64/8 the row. For example,
        // p=70 is face 1 at (22,0), coloured 0xFF000000 | 2×0x2A0F31.
        for (int p = 0; p < 6 * 64; p++) {
            skin.setRGB(faces[p / 64][0] + p % 8, faces[p / 64][1] + p % 64 / 8, 0xFF000000 | (p / 64 + 1) * 0x2A0F31);
        }
        String url = SimpleSkullType.BETTER_CARGO_NODE_OUTPUT.getTextureUrl();
        // The file is named after the URL's last segment, the hash, which the texture server
        // resolves to <hash>.png.
        ImageIO.write(skin, "png", Files.createDirectory(dir.resolve("skins")).resolve(url.substring(url.lastIndexOf('/') + 1) + ".png").toFile());
        Path assets = generate();

        JsonObject floor = read(assets, "models/block/" + NAME + ".json");
        // Listed in the same order as faces, so side i is expected to carry colour i+1.
        String[] sides = {"up", "down", "west", "south", "east", "north"};
        for (int i = 0; i < 6; i++) {
            String texture = floor.getAsJsonObject("textures").get(sides[i]).getAsString();
            // Takes the part of the texture id after the slash as the png name under
            // textures/block.
            BufferedImage face = ImageIO.read(assets.resolve("textures/block/" + texture.split("/")[1] + ".png").toFile());
            // Each 8×8 face comes out as 16×16, and its far corner still holds the face's colour.
            assertEquals("16x16 " + (0xFF000000 | (i + 1) * 0x2A0F31), face.getWidth() + "x" + face.getHeight() + " " + face.getRGB(15, 15), sides[i]);
        }
        JsonObject wall = read(assets, "models/block/" + NAME + "_wall.json");
        assertEquals(floor.get("textures"), wall.get("textures"));
        // The floor box spans pixels 4..12, 0 to 8 high, and only its down face is culled.
        assertEquals("[4,0,4] [12,8,12] \"down\" 1", box(floor, "down"));
        // The wall model sits against the north side (z 0..8), matching the SOUTH entry of
        // SimpleWallSkullBlock's shapes.
        assertEquals("[4,4,0] [12,12,8] \"north\" 1", box(wall, "north"));
        assertBlockstates(assets);
    }

    @Test
    void typeWithoutSkinKeepsItsBlockstates() throws Exception {
        Files.createDirectory(dir.resolve("skins"));
        Path assets = generate();
        // The texture server answers 404, so no models are written.
        assertFalse(Files.exists(assets.resolve("models")));
        assertBlockstates(assets);
    }

    Path generate() throws Exception {
        // Passes the skin folder and then "datagen" with the output folder, which Launch turns
        // into the data generator's main.
        TextureServer.main(new String[]{dir.resolve("skins").toString(), "datagen", dir.resolve("out").toString()});
        return dir.resolve("out/assets/age_of_performance");
    }

    static void assertBlockstates(Path assets) throws IOException {
        String model = "{\"model\":\"age_of_performance:block/" + NAME;
        // The floor blockstate has one variant per type and no rotation key.
        assertEquals("{\"type=" + NAME + "\":" + model + "\"}}", read(assets, "blockstates/simple_skull.json").get("variants").toString());
        JsonObject wall = read(assets, "blockstates/simple_wall_skull.json").getAsJsonObject("variants");
        String[] facings = {"south", "west", "north", "east"};
        for (int i = 0; i < 4; i++) {
            // South, west, north and east get y 0, 90, 180 and 270.
            assertEquals(model + "_wall\",\"y\":" + i * 90 + "}", wall.get("type=" + NAME + ",facing=" + facings[i]).toString());
        }
        assertEquals(4, wall.size());
    }

    /** The element's box, the cull face of the face culled, and how many faces are culled. */
    static String box(JsonObject model, String culled) {
        JsonObject element = model.getAsJsonArray("elements").get(0).getAsJsonObject();
        // Splitting on "cullface" gives one more piece than there are occurrences, so subtracting
        // 1 counts the culled faces.
        return element.get("from") + " " + element.get("to") + " " + element.getAsJsonObject("faces").getAsJsonObject(culled).get("cullface")
                + " " + (element.toString().split("cullface").length - 1);
    }

    static JsonObject read(Path assets, String file) throws IOException {
        return JsonParser.parseString(Files.readString(assets.resolve(file))).getAsJsonObject();
    }
}
