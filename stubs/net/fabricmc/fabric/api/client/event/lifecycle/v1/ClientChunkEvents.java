// Stand-in for Fabric API's ClientChunkEvents: the chunk-load event.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.level.chunk.*;

public final class ClientChunkEvents {
    /**
     * Only CHUNK_LOAD here; Fabric API's class also offers CHUNK_UNLOAD.
     */
    public static final Event<Load> CHUNK_LOAD = new Event<>(listeners -> (world, chunk) -> {
        for (Load listener : listeners) {
            listener.onChunkLoad(world, chunk);
        }
    });

    public interface Load {
        void onChunkLoad(ClientLevel world, LevelChunk chunk);
    }
}
