// Stand-in for Minecraft's CachedOutput: writes generated files.
package net.minecraft.data;

import com.google.common.hash.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public interface CachedOutput {
    /** Creates the folders and writes the file only when its bytes differ from what is there. */
    CachedOutput FILES = (path, data, hash) -> {
        // Ignores the hash and compares bytes on disk instead.
        if (Files.exists(path) && Arrays.equals(Files.readAllBytes(path), data)) {
            return;
        }
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    void writeIfNeeded(Path path, byte[] data, HashCode hash) throws IOException;
}
