// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.*;

public final class ContainerHelper {
    public static ItemStack removeItem(List<ItemStack> stacks, int slot, int amount) {
        // Unlike Minecraft, which returns EMPTY for an out-of-range slot, this stub and takeItem
        // throw.
        return amount > 0 ? stacks.get(slot).split(amount) : ItemStack.EMPTY;
    }

    public static ItemStack takeItem(List<ItemStack> stacks, int slot) { return stacks.set(slot, ItemStack.EMPTY); }

    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        output.put("Items", items.stream().map(ItemStack::copy).toList());
    }

    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        List<ItemStack> saved = (List<ItemStack>) input.saved().getOrDefault("Items", List.of());
        for (int slot = 0; slot < saved.size() && slot < items.size(); slot++) items.set(slot, saved.get(slot).copy());
    }
}
