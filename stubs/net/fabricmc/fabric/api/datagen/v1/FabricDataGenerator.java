// Stand-in for Fabric API's data generator, which the mod's entrypoint takes and leaves unused.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
