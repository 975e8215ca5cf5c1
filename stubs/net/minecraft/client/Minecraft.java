// Stand-in for Minecraft's client: its level, its server and its thread.
package net.minecraft.client;

import net.minecraft.client.multiplayer.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /**
     * Here the client thread is whichever thread loads this class first.
     */
    private final Thread thread = Thread.currentThread();
    public ClientLevel level;
    private ServerData currentServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public boolean isSameThread() {
        return Thread.currentThread() == thread;
    }

    public ServerData getCurrentServer() {
        return currentServer;
    }

    public void setCurrentServer(ServerData currentServer) {
        this.currentServer = currentServer;
    }
}
