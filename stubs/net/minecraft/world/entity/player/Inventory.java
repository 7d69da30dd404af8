// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.ListBackedContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory implements ListBackedContainer {
    public final Player player;
    /**
     * Only the 36 main slots, whereas Minecraft's inventory also holds armour and offhand slots.
     */
    private final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);

    public Inventory(Player player) { this.player = player; }

    public NonNullList<ItemStack> getItems() { return items; }

    @Override
    public void setChanged() {}
}
