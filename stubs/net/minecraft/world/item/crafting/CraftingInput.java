// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record CraftingInput(int width, int height, List<ItemStack> items) {
    /**
     * Keeps the grid as given, while Minecraft trims empty outer rows and columns.
     */
    public static CraftingInput of(int width, int height, List<ItemStack> items) { return new CraftingInput(width, height, List.copyOf(items)); }
    public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
}
