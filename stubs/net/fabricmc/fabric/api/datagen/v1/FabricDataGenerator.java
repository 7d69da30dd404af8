// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

/**
 * Empty here, unlike Fabric's, which creates the packs that providers are added to.
 */
public final class FabricDataGenerator {
}
