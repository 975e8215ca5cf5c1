// Stand-in for Fabric API's FabricPackOutput: the output folder of a generated pack.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.*;

import net.minecraft.data.*;

public class FabricPackOutput extends PackOutput {
    public FabricPackOutput(Path outputFolder) {
        super(outputFolder);
    }
}
