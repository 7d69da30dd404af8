// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }

    public MenuType<?> getType() { return menuType; }
    public Slot getSlot(int index) { return slots.get(index); }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = startIndex; n < endIndex && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverseDirection ? endIndex - 1 - n + startIndex : n);
                ItemStack target = slot.getItem();
                int count = Math.min(stack.getCount(), slot.getMaxStackSize(stack) - target.getCount());
                // In the empty-slot pass this stub keeps filling further empty slots, while
                // Minecraft stops after the first one it fills.
                if (count <= 0 || !slot.mayPlace(stack) || target.isEmpty() == (pass == 0)
                        || !target.isEmpty() && !ItemStack.isSameItemSameComponents(target, stack)) continue;
                ItemStack placed = stack.split(count);
                placed.grow(target.getCount());
                slot.set(placed);
                moved = true;
            }
        }
        return moved;
    }
}
