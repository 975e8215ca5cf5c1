// Stand-in for Fabric API's FabricDataGenerator, and the data-generation run that uses it.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

import loader.*;
import net.minecraft.data.*;

public class FabricDataGenerator {
    private final FabricPackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public FabricDataGenerator(Path outputFolder) {
        output = new FabricPackOutput(outputFolder);
    }

    /** Runs each "fabric-datagen" entrypoint into the folder args[0], then its providers. */
    public static void main(String[] args) throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator(Path.of(args[0]));
        for (Object entrypoint : Launch.entrypoints("fabric-datagen")) {
            ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
        }
        generator.run();
    }

    public Pack createPack() {
        return new Pack();
    }

    public void run() {
        CompletableFuture.allOf(providers.stream().map(provider -> provider.run(CachedOutput.FILES)).toArray(CompletableFuture[]::new)).join();
    }

    public final class Pack {
        /**
         * addProvider returns nothing in this stub, unlike Fabric API, whose addProvider returns
         * the provider it created.
         */
        public void addProvider(Factory<?> factory) {
            providers.add(factory.create(output));
        }

        public interface Factory<T extends DataProvider> {
            T create(FabricPackOutput output);
        }
    }
}
