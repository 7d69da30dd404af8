// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface ListBackedContainer extends Container {
    NonNullList<ItemStack> getItems();

    default int getContainerSize() { return getItems().size(); }
    default boolean isEmpty() { return getItems().stream().allMatch(ItemStack::isEmpty); }
    default ItemStack getItem(int slot) { return getItems().get(slot); }
    default ItemStack removeItem(int slot, int amount) { return ContainerHelper.removeItem(getItems(), slot, amount); }
    default ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(getItems(), slot); }
    default void setItem(int slot, ItemStack stack) { getItems().set(slot, stack); }
    default boolean stillValid(Player player) { return true; }
    default void clearContent() { getItems().replaceAll(stack -> ItemStack.EMPTY); }
}
