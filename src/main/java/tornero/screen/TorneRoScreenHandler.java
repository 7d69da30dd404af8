/*
 * Menu used on both server and client. Both public constructors end in one private constructor,
 * which lays the block entity's nine grid slots and output slot and the player's 36 slots over the
 * crafting table texture, and stores a progress number for the screen. The server passes the block
 * entity itself; the client finds it in its own level at the sent position. Shift-clicks move
 * stacks between the crafter half and the player half, and stillValid defers to the block entity.
 */
package tornero.screen;

import tornero.block.entity.TorneRoBlockEntity;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Laid out as the crafting table: slots 0-8 the grid, 9 the output, 10-36 the inventory, 37-45 the hotbar.
 */
public class TorneRoScreenHandler extends AbstractContainerMenu {
    /**
     * Kept for shift-click routing and for stillValid after construction.
     */
    private final TorneRoBlockEntity blockEntity;
    /**
     * Read once when the menu is built and never refreshed, so the screen shows that value for as
     * long as it is open.
     */
    private final int craftingProgress;

    // Client side: the block entity at the position sent, in the player's level.
    public TorneRoScreenHandler(int syncId, Inventory playerInventory, TorneRoBlockEntity.SyncData syncData) {
        // The position picks the block entity in the client player's level, so the grid slots show
        // that level's copy.
        this(syncId, playerInventory, (TorneRoBlockEntity) playerInventory.player.level().getBlockEntity(syncData.pos()),
                syncData.craftingProgress());
    }

    // Server side.
    public TorneRoScreenHandler(int syncId, Inventory playerInventory, TorneRoBlockEntity blockEntity) {
        this(syncId, playerInventory, blockEntity, blockEntity.getCraftingProgress());
    }

    private TorneRoScreenHandler(int syncId, Inventory playerInventory, TorneRoBlockEntity blockEntity, int craftingProgress) {
        super(ModScreenHandlers.AUTO_CRAFTER, syncId);
        this.blockEntity = blockEntity;
        this.craftingProgress = craftingProgress;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Grid index col + row * 3 runs 0..8 row by row, spaced 18 pixels from 30, 17; for
                // example row 1, col 2 is index 5 at 66, 35.
                this.addSlot(new Slot(blockEntity, col + row * 3, 30 + col * 18, 17 + row * 18));
            }
        }
        // The output only gives items: nothing can be placed into it by hand.
        this.addSlot(new Slot(blockEntity, TorneRoBlockEntity.OUTPUT_SLOT, 124, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indexes 9..35 are the three main rows (row 0, col 0 is 9; row 2, col 8
                // is 35), and they become menu slots 10..36.
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Inventory indexes 0..8 are the hotbar, drawn at y 142, and they become menu slots
            // 37..45.
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    public int getCraftingProgress() {
        return craftingProgress;
    }

    // Shift-click: into the player's inventory, or into the grid slot getPreferredSlotForItem picks.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // index is a menu slot, not a container slot; the first TOTAL_SLOTS indexes belong to the
        // crafter, output included.
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        // The copy is returned after a successful move. Returning EMPTY reports that nothing
        // moved, which stops vanilla's repeated shift-click loop.
        ItemStack original = stack.copy();
        if (index < TorneRoBlockEntity.TOTAL_SLOTS) {
            // reverse is true, so filling starts at the last slot and the hotbar fills before the
            // main rows.
            if (!this.moveItemStackTo(stack, TorneRoBlockEntity.TOTAL_SLOTS, this.slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else {
            // A result of -1 means no grid slot takes the item. The move is limited to the one
            // slot chosen, so items that don't fit stay in the player's slot.
            int target = blockEntity.getPreferredSlotForItem(stack);
            if (target == -1 || !this.moveItemStackTo(stack, target, target + 1, false)) {
                return ItemStack.EMPTY;
            }
        }
        // moveItemStackTo shrank the stack in place, so a slot that emptied is cleared and a
        // partial move only marks it changed.
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return blockEntity.stillValid(player);
    }
}
