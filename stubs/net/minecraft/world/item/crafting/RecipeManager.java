// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.world.level.Level;

public record RecipeManager(List<RecipeHolder<CraftingRecipe>> recipes) {
    public <T> Stream<RecipeHolder<T>> getAllMatches(RecipeType<T> type, CraftingInput input, Level level) {
        // Ignores the recipe type and returns every matching recipe.
        return recipes.stream().filter(holder -> holder.value().matches(input, level)).map(holder -> (RecipeHolder<T>) (Object) holder);
    }
}
