// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

/** The mod adds no provider, so none can be added here: a run writes nothing. */
public final class FabricDataGenerator {
}
