package loader;

import org.junit.platform.launcher.*;

/** Loads the tests through the stand-in loader, so that they see the game with the mod's mixins applied. */
public class LoaderInterceptor implements LauncherInterceptor {
    @Override
    public <T> T intercept(Invocation<T> invocation) {
        Thread thread = Thread.currentThread();
        ClassLoader parent = thread.getContextClassLoader();
        try {
            // Boots only once; test classes are then loaded through the game loader with mixins
            // applied. The exception is wrapped because intercept cannot throw checked ones.
            thread.setContextClassLoader(Launch.boot());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        try {
            return invocation.proceed();
        } finally {
            // Restored even when the tests fail.
            thread.setContextClassLoader(parent);
        }
    }

    @Override
    public void close() {
    }
}
