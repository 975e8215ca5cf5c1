// Part of the stand-in loader: loads the game's and the mods' classes itself, each through Mixin's
// transformer; the JDK, Mixin, JUnit and the loader come from the parent.
package loader;

import java.util.*;

public class GameClassLoader extends ClassLoader {
    private static final List<String> PARENT = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.junit.", "loader.");

    public GameClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            byte[] bytes = loaded != null || PARENT.stream().anyMatch(name::startsWith) ? null : MixinService.classBytes(name);
            if (bytes == null) {
                return loaded != null ? loaded : super.loadClass(name, resolve);
            }
            bytes = MixinService.transformer.transformClassBytes(name, name, bytes);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}
