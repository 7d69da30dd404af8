/*
 * Mod entry point: it loads the registry classes, adds the auto crafter item to the redstone
 * blocks creative tab, and logs a message; id() builds the namespaced identifiers the registries
 * use.
 */
package tornero;

import tornero.block.ModBlockEntities;
import tornero.block.ModBlocks;
import tornero.screen.ModScreenHandlers;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTabs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TorneRo implements ModInitializer {
	public static final String MOD_ID = "tornero";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// The register methods of ModBlocks and ModBlockEntities are empty; calling them loads
		// each class, and its static initializers do the registering.
		ModBlocks.register();
		ModBlockEntities.register();
		ModScreenHandlers.register();

		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.REDSTONE_BLOCKS)
			.register(entries -> entries.accept(ModBlocks.AUTO_CRAFTER_ITEM));

		LOGGER.info("TorneRo mod initialized!");
	}

	/**
	 * Builds identifiers in this mod's namespace, e.g. id("auto_crafter") gives
	 * tornero:auto_crafter.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
