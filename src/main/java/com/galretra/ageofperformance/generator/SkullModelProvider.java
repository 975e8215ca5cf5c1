/*
 * Builds resource-pack files for each SimpleSkullType from its skin image. Six head faces are cut
 * out, upscaled to 16x16 PNGs and saved under names derived from their bytes. A floor model, a
 * wall model and two blockstate files then reference those names. run bypasses the usual generator
 * hooks and writes everything itself through CachedOutput on a background task. For each type,
 * saveTexture must run before generateModel, because the model reads the face names that
 * saveTexture stores in the static textureToHash map.
 */
package com.galretra.ageofperformance.generator;

import com.galretra.ageofperformance.SimpleSkullType;
import com.google.common.hash.HashCode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.core.Direction;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.WallSkullBlock;

import org.jetbrains.annotations.NotNull;
import org.jspecify.annotations.NonNull;

public class SkullModelProvider extends FabricModelProvider {

    /**
     * HTML escaping is off so that '=' in keys such as type=foo,facing=north is written literally
     * instead of as a unicode escape.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final FabricPackOutput output;
    /**
     * Shared across instances and threads; keys are a type name plus a face suffix such as
     * foo_top, and values are the UUID string used as that face's texture file name.
     */
    private static final Map<String, String> textureToHash = new ConcurrentHashMap<>();

    public SkullModelProvider(FabricPackOutput output) {
        super(output);
        this.output = output;
    }

    /**
     * Left empty: all output comes from the overridden run, so the standard block and item
     * generators contribute nothing.
     */
    @Override
    public void generateBlockStateModels(@NonNull BlockModelGenerators blockStateModelGenerator) { }

    @Override
    public void generateItemModels(@NonNull ItemModelGenerators itemModelGenerator) { }

    @Override
    public @NonNull CompletableFuture<?> run(@NonNull CachedOutput writer) {
        // The floor pass runs first and then the wall pass, on a background thread; the future
        // completes when both finish, since their per-file errors are caught inside.
        return CompletableFuture.runAsync(() -> {
            final Path out = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK);
            addSimpleSkull(writer, out);
            addSimpleWallSkull(writer, out);
        });
    }

    /**
     * Writes each type's floor textures and model, and collects one variant per type into
     * blockstates/simple_skull.json; the keys name only the type, so every rotation value uses the
     * same model.
     */
    private void addSimpleSkull(CachedOutput writer, Path out) {
        JsonObject blockState = new JsonObject();
        JsonObject variants = new JsonObject();

        for (SimpleSkullType type : SimpleSkullType.values()) {
            String name = type.getName();

            JsonObject variant = new JsonObject();
            variant.addProperty("model", "age_of_performance:block/" + name);
            // For a type named foo this maps type=foo to age_of_performance:block/foo.
            variants.add("type=" + name, variant);

            // An exception here skips only this type's texture and model; the loop continues with
            // the next type, and the variant above stays in the blockstate.
            try {
                Path texturesPath = out.resolve("age_of_performance/textures/block");
                saveTexture(texturesPath, type, writer);

                JsonObject root = generateModel(name, false);

                Path modelPath = out.resolve("age_of_performance/models/block/" + name + ".json");
                // HashCode.fromBytes wraps the JSON bytes themselves as the hash, so the cache
                // sees a change exactly when the content changes.
                byte[] json = GSON.toJson(root).getBytes(StandardCharsets.US_ASCII);
                writer.writeIfNeeded(modelPath, json, HashCode.fromBytes(json));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        blockState.add("variants", variants);
        try {
            Path simpleSkull = out.resolve("age_of_performance/blockstates/simple_skull.json");
            byte[] json = GSON.toJson(blockState).getBytes(StandardCharsets.US_ASCII);
            writer.writeIfNeeded(simpleSkull, json, HashCode.fromBytes(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like addSimpleSkull, but it adds one variant per horizontal facing for each type, all using
     * the single <name>_wall model rotated about y, and writes blockstates/simple_wall_skull.json.
     */
    private void addSimpleWallSkull(CachedOutput writer, Path out) {
        JsonObject blockState = new JsonObject();
        JsonObject variants = new JsonObject();

        for (SimpleSkullType type : SimpleSkullType.values()) {
            String name = type.getName();

            // Create a variant for each direction
            for (Direction direction : WallSkullBlock.FACING.getPossibleValues()) {
                JsonObject variant = new JsonObject();
                variant.addProperty("model", "age_of_performance:block/" + name + "_wall");
                // get2DDataValue is 0 for south, 1 for west, 2 for north and 3 for east, giving 0,
                // 90, 180 and 270; for example, facing=north gets y 180.
                variant.addProperty("y", direction.get2DDataValue() * 90);

                variants.add("type=" + name + ",facing=" + direction.getName(), variant);
            }

            try {
                Path texturesPath = out.resolve("age_of_performance/textures/block");
                // The faces are fetched and written again; because names and hashes come from the
                // bytes, identical images give identical files and map entries.
                saveTexture(texturesPath, type, writer);

                JsonObject root = generateModel(name, true);
                Path modelPath = out.resolve("age_of_performance/models/block/" + name + "_wall.json");
                byte[] json = GSON.toJson(root).getBytes(StandardCharsets.US_ASCII);
                writer.writeIfNeeded(modelPath, json, HashCode.fromBytes(json));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        blockState.add("variants", variants);
        try {
            Path simpleWallSkull = out.resolve("age_of_performance/blockstates/simple_wall_skull.json");
            byte[] json = GSON.toJson(blockState).getBytes(StandardCharsets.US_ASCII);
            writer.writeIfNeeded(simpleWallSkull, json, HashCode.fromBytes(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the skin from the type's URL and cuts 8x8 faces at top 8,0, bottom 16,0, right 0,8,
     * front 8,8, left 16,8 and back 24,8, so the image must be at least 32 by 16. ImageIO.read
     * returns null for an unreadable format, which then fails in extractSkullFace and is caught by
     * the caller.
     */
    private void saveTexture(Path texturesPath, SimpleSkullType type, CachedOutput writer) throws IOException {
        BufferedImage image = ImageIO.read(URI.create(type.getTextureUrl()).toURL());

        byte[] top = extractSkullFace(image, 8, 0);
        byte[] bottom = extractSkullFace(image, 16, 0);
        byte[] right = extractSkullFace(image, 0, 8);
        byte[] front = extractSkullFace(image, 8, 8);
        byte[] left = extractSkullFace(image, 16, 8);
        byte[] back = extractSkullFace(image, 24, 8);

        // nameUUIDFromBytes hashes the PNG bytes, so the same face image always gets the same
        // name, and a face shared by several types shares one file.
        textureToHash.put(type.getName() + "_top", UUID.nameUUIDFromBytes(top).toString());
        textureToHash.put(type.getName() + "_bottom", UUID.nameUUIDFromBytes(bottom).toString());
        textureToHash.put(type.getName() + "_front", UUID.nameUUIDFromBytes(front).toString());
        textureToHash.put(type.getName() + "_right", UUID.nameUUIDFromBytes(right).toString());
        textureToHash.put(type.getName() + "_back", UUID.nameUUIDFromBytes(back).toString());
        textureToHash.put(type.getName() + "_left", UUID.nameUUIDFromBytes(left).toString());

        writer.writeIfNeeded(texturesPath.resolve(UUID.nameUUIDFromBytes(top) + ".png"), top, HashCode.fromBytes(top));
        writer.writeIfNeeded(texturesPath.resolve(UUID.nameUUIDFromBytes(bottom) + ".png"), bottom, HashCode.fromBytes(bottom));
        writer.writeIfNeeded(texturesPath.resolve(UUID.nameUUIDFromBytes(front) + ".png"), front, HashCode.fromBytes(front));
        writer.writeIfNeeded(texturesPath.resolve(UUID.nameUUIDFromBytes(right) + ".png"), right, HashCode.fromBytes(right));
        writer.writeIfNeeded(texturesPath.resolve(UUID.nameUUIDFromBytes(back) + ".png"), back, HashCode.fromBytes(back));
        writer.writeIfNeeded(texturesPath.resolve(UUID.nameUUIDFromBytes(left) + ".png"), left, HashCode.fromBytes(left));
    }

    /**
     * Returns a model holding the type's face textures and one 8x8x8-pixel cube whose six faces
     * each show the full texture.
     */
    private JsonObject generateModel(String name, boolean wall) {
        JsonObject root = new JsonObject();

        JsonObject textures = getModelTextures(name);
        root.add("textures", textures);

        JsonArray elements = new JsonArray();
        JsonObject element = new JsonObject();
        JsonArray from = new JsonArray();
        JsonArray to = new JsonArray();

        // Coordinates are in sixteenths of a block: the floor cube spans x and z 4..12 and y 0..8.
        if (!wall) {
            from.add(4);
            from.add(0);
            from.add(4);

            to.add(12);
            to.add(8);
            to.add(12);
        } else {
            // The wall cube keeps x 4..12 but spans y 4..12 and z 0..8, flush against the north
            // edge.
            from.add(4);
            from.add(4);
            from.add(0);

            to.add(12);
            to.add(12);
            to.add(8);
        }

        element.add("from", from);
        element.add("to", to);

        JsonObject faces = new JsonObject();
        faces.add("up", generateFace("up", wall));
        faces.add("down", generateFace("down", wall));
        faces.add("north", generateFace("north", wall));
        faces.add("east", generateFace("east", wall));
        faces.add("south", generateFace("south", wall));
        faces.add("west", generateFace("west", wall));

        element.add("faces", faces);
        elements.add(element);

        root.add("elements", elements);
        return root;
    }

    @NotNull
    private static JsonObject getModelTextures(String name) {
        JsonObject textures = new JsonObject();
        textures.addProperty("particle", "minecraft:block/soul_sand");

        textures.addProperty("up", "age_of_performance:block/" + textureToHash.get(name + "_top"));
        textures.addProperty("down", "age_of_performance:block/" + textureToHash.get(name + "_bottom"));

        textures.addProperty("north", "age_of_performance:block/" + textureToHash.get(name + "_back"));
        textures.addProperty("east", "age_of_performance:block/" + textureToHash.get(name + "_left"));
        textures.addProperty("south", "age_of_performance:block/" + textureToHash.get(name + "_front"));
        textures.addProperty("west", "age_of_performance:block/" + textureToHash.get(name + "_right"));

        return textures;
    }

    /**
     * Each face refers to the texture variable of its own direction through '#', and uv 0,0,16,16
     * covers the whole upscaled image.
     */
    private JsonObject generateFace(String direction, boolean wall) {
        JsonObject face = new JsonObject();
        face.addProperty("texture", "#" + direction);

        JsonArray uv = new JsonArray();
        uv.add(0);
        uv.add(0);
        uv.add(16);
        uv.add(16);

        face.add("uv", uv);

        // Only the face touching the supporting block gets a cullface: down for the floor cube at
        // y 0, and north for the wall cube at z 0.
        if (!wall) {
            if (direction.equals("down")) {
                face.addProperty("cullface", "down");
            }
        } else {
            if (direction.equals("north")) {
                face.addProperty("cullface", "north");
            }
        }

        return face;
    }

    @Override
    public @NonNull String getName() {
        return "age-of-performance model provider";
    }

    /**
     * Crops the 8x8 square at x,y, scales it to 16x16 and returns it PNG-encoded; getSubimage
     * throws RasterFormatException if the square extends past the image.
     */
    public static byte[] extractSkullFace(BufferedImage image, int x, int y) throws IOException {
        BufferedImage cropped = image.getSubimage(x, y, 8, 8);

        BufferedImage scaled = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = scaled.createGraphics();

        // Nearest-neighbour scaling turns each source pixel into a 2x2 block with no blending, and
        // the ARGB target keeps transparent pixels.
        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

        g2d.drawImage(cropped, 0, 0, 16, 16, null);
        g2d.dispose();

        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(scaled, "png", out);
            return out.toByteArray();
        }
    }

}
