// Stand-in for Minecraft's DataProvider: one generator of files.
package net.minecraft.data;

import java.util.concurrent.*;

public interface DataProvider {
    CompletableFuture<?> run(CachedOutput output);

    String getName();
}
