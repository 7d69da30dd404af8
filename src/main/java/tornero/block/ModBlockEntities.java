/*
 * Registers the block entity type tornero:auto_crafter, which builds TorneRoBlockEntity for the
 * auto crafter block, in a static field. The empty register() only forces this class to load.
 */
package tornero.block;

import tornero.TorneRo;
import tornero.block.entity.TorneRoBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ModBlockEntities {

	public static final BlockEntityType<TorneRoBlockEntity> AUTO_CRAFTER = Registry.register(
		BuiltInRegistries.BLOCK_ENTITY_TYPE,
		TorneRo.id("auto_crafter"),
		FabricBlockEntityTypeBuilder.create(TorneRoBlockEntity::new, ModBlocks.AUTO_CRAFTER).build()
	);

	public static void register() {
	}
}
