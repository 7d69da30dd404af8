// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
    private final RecipeManager recipeManager;
    private boolean stopped;

    public MinecraftServer(RecipeManager recipeManager) { this.recipeManager = recipeManager; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    /**
     * Only sets a flag, whereas Minecraft's stopServer saves and shuts down the worlds.
     */
    public void stopServer() { stopped = true; }
    public boolean isStopped() { return stopped; }
}
