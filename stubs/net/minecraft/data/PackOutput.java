// Stand-in for Minecraft's PackOutput: where generated files go.
package net.minecraft.data;

import java.nio.file.*;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public Path getOutputFolder(Target target) {
        // Ignores target and always gives assets; Minecraft maps each target to its own folder.
        return outputFolder.resolve("assets");
    }

    public enum Target {
        RESOURCE_PACK
    }
}
