// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public record ShapelessRecipe(ItemStack result, List<Item> ingredients) implements CraftingRecipe {
    @Override
    public boolean matches(CraftingInput input, Level level) {
        List<Item> missing = new ArrayList<>(ingredients);
        return input.items().stream().allMatch(stack -> stack.isEmpty() || missing.remove(stack.getItem())) && missing.isEmpty();
    }

    public ItemStack assemble(CraftingInput input) { return result.copy(); }
}
