// Stand-in for Minecraft's CollisionContext: who asks for a shape; nobody here.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
