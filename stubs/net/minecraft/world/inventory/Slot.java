// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;

    /**
     * Ignores x and y, unlike Minecraft, which stores them for drawing.
     */
    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public ItemStack getItem() { return container.getItem(slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public void setChanged() { container.setChanged(); }
    public boolean mayPlace(ItemStack stack) { return true; }
    public int getMaxStackSize(ItemStack stack) { return container.getMaxStackSize(stack); }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }
}
