/*
 * Defines the auto crafter block. Its state holds a facing and a powered flag, and placement turns
 * the front toward the player. It creates a TorneRoBlockEntity for its position, gives server
 * levels a ticker that forwards to TorneRoBlockEntity.tick, and opens that block entity as a menu
 * when used with an empty hand. The block keeps no data of its own: the tests find items and
 * timers in the block entity.
 */
package tornero.block;

import tornero.block.entity.TorneRoBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

public class TorneRoBlock extends Block implements EntityBlock {
	/**
	 * All six directions are allowed, so placement can also face up or down when the player looks
	 * steeply.
	 */
	public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class);
	/**
	 * The tests see this turn true beside a redstone block, when output is thrown out of the front
	 * instead of passed on.
	 */
	public static final BooleanProperty POWERED = BooleanProperty.create("powered");

	public TorneRoBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// Every new state starts facing north and unpowered; placement then overrides only the
		// facing.
		registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(POWERED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be declared here, or the setValue calls in the constructor and in
		// placement would fail for an unknown property.
		builder.add(FACING, POWERED);
	}

	// The front faces the placing player.
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Facing is the opposite of the look direction, so a player looking north places a crafter
		// facing south, which placedBlockFacesThePlayerUnpoweredAndTicksOnTheServerOnly expects.
		return defaultBlockState().setValue(FACING, context.getNearestLookingDirection().getOpposite());
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new TorneRoBlockEntity(pos, state);
	}

	// Only the server ticks the block entity.
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The type check matters because the ticker below casts every block entity it gets to
		// TorneRoBlockEntity.
		if (level.isClientSide() || type != ModBlockEntities.AUTO_CRAFTER) {
			return null;
		}
		return (tickLevel, pos, tickState, blockEntity) -> TorneRoBlockEntity.tick(tickLevel, pos, tickState, (TorneRoBlockEntity) blockEntity);
	}

	// Using the block with an empty hand opens its menu on the server side.
	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		// The client does nothing here but still returns SUCCESS, so the use counts as handled on
		// both sides.
		if (!level.isClientSide() && level.getBlockEntity(pos) instanceof TorneRoBlockEntity blockEntity) {
			// The block entity serves as the menu provider and the server builds its menu. The
			// client rebuilds its own menu from the position and progress sent, through
			// TorneRoScreenHandler's SyncData constructor.
			player.openMenu(blockEntity);
		}
		return InteractionResult.SUCCESS;
	}
}
