// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * Typed as a container screen, unlike Minecraft's Screen field, and null until
     * MenuScreens.create sets it.
     */
    public AbstractContainerScreen<?> screen;

    public static Minecraft getInstance() { return INSTANCE; }
}
