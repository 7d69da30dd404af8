/*
 * Registers the auto crafter block and its block item under the same id, tornero:auto_crafter,
 * from static initializers, so the empty register() only forces this class to load.
 */
package tornero.block;

import tornero.TorneRo;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class ModBlocks {

	private static final ResourceKey<Block> AUTO_CRAFTER_KEY = ResourceKey.create(Registries.BLOCK, TorneRo.id("auto_crafter"));
	private static final ResourceKey<Item> AUTO_CRAFTER_ITEM_KEY = ResourceKey.create(Registries.ITEM, TorneRo.id("auto_crafter"));

	/**
	 * Hardness 0.5 makes it quick to break, while 1200 gives high blast resistance; the predicate
	 * returns false, so the block never acts as a redstone conductor.
	 */
	public static final Block AUTO_CRAFTER = Registry.register(
		BuiltInRegistries.BLOCK,
		AUTO_CRAFTER_KEY,
		new TorneRoBlock(
			BlockBehaviour.Properties.of()
				.mapColor(MapColor.STONE)
				.strength(0.5f, 1200.0f)
				.sound(SoundType.STONE)
				.isRedstoneConductor((state, getter, pos) -> false)
				.setId(AUTO_CRAFTER_KEY)
		)
	);

	/**
	 * Must stay below AUTO_CRAFTER, since static fields initialize in textual order and the
	 * BlockItem needs the block already set.
	 */
	public static final Item AUTO_CRAFTER_ITEM = Registry.register(
		BuiltInRegistries.ITEM,
		AUTO_CRAFTER_ITEM_KEY,
		new BlockItem(AUTO_CRAFTER, new Item.Properties().setId(AUTO_CRAFTER_ITEM_KEY))
	);

	public static void register() {
	}
}
