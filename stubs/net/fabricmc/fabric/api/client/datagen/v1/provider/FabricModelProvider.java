// Stand-in for Fabric API's FabricModelProvider: a provider of block and item models.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.client.data.models.*;
import net.minecraft.data.*;

public abstract class FabricModelProvider implements DataProvider {
    /**
     * The output is dropped here; Fabric API's provider keeps it and writes the files in run.
     */
    protected FabricModelProvider(FabricPackOutput output) {
    }

    public abstract void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator);

    public abstract void generateItemModels(ItemModelGenerators itemModelGenerator);
}
