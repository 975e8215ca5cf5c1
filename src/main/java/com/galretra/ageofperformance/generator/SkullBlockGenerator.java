/*
 * Data-generation entry point: creates one pack and adds SkullModelProvider, which writes the
 * skull textures, models and blockstate files into it.
 */
package com.galretra.ageofperformance.generator;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class SkullBlockGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(SkullModelProvider::new);
    }

}
