// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface CraftingRecipe {
    boolean matches(CraftingInput input, Level level);

    ItemStack assemble(CraftingInput input);

    default NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        NonNullList<ItemStack> remaining = NonNullList.create();
        input.items().forEach(stack -> remaining.add(stack.isEmpty() ? ItemStack.EMPTY : stack.getItem().getCraftingRemainder()));
        return remaining;
    }
}
