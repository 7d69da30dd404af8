// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

public final class RecipeType<T> {
    public static final RecipeType<CraftingRecipe> CRAFTING = new RecipeType<>();
}
