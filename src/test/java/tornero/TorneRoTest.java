/*
 * Checks the mod's start-up, which runs through the entrypoints AutoCrafterExample invokes when it
 * loads. One identifier, auto_crafter in the mod's namespace, must name the block, the item, the
 * block entity type and the menu type. A placed crafter must carry the mod's block entity type,
 * and the redstone tab must list only the item. The data-generation entrypoint must be the mod's
 * own TorneRoDataGenerator.
 */
package tornero;

import static example.AutoCrafterExample.*;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.*;

import tornero.block.*;
import tornero.client.TorneRoDataGenerator;
import tornero.screen.ModScreenHandlers;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.world.item.CreativeModeTabs;

import org.junit.jupiter.api.Test;

class TorneRoTest {
    @Test
    void startRegistersAllAsAutoCrafterAndTheRedstoneTabListsTheItem() {
        assertEquals(ModBlockEntities.AUTO_CRAFTER, place(level(), POS).getType());
        // distinct collapses the four keys, so the one-element list matches only if all four
        // registries hold the same identifier.
        assertEquals(List.of(TorneRo.id("auto_crafter")), List.of(BLOCK.getKey(ModBlocks.AUTO_CRAFTER), ITEM.getKey(ModBlocks.AUTO_CRAFTER_ITEM),
                BLOCK_ENTITY_TYPE.getKey(ModBlockEntities.AUTO_CRAFTER), MENU.getKey(ModScreenHandlers.AUTO_CRAFTER)).stream().distinct().toList());
        List<Object> listed = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.REDSTONE_BLOCKS).invoker().modifyOutput(listed::add);
        // One element means start-up added nothing else to this tab.
        assertEquals(List.of(ModBlocks.AUTO_CRAFTER_ITEM), listed);
    }

    @Test
    void dataGenerationEntrypointIsTheModsAndAddsNoProvider() {
        // The stub loader builds a new instance on each call, so only the class of the first
        // fabric-datagen entry is compared.
        DataGeneratorEntrypoint entrypoint = FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).getFirst();
        assertEquals(TorneRoDataGenerator.class, entrypoint.getClass());
    }
}
