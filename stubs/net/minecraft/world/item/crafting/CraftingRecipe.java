// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface CraftingRecipe {
    boolean matches(CraftingInput input, Level level);

    ItemStack assemble(CraftingInput input);
}
