// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public final class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        // Registering the same type twice overwrites the first entry here, whereas Minecraft
        // throws on a duplicate registration.
        SCREENS.put(type, factory);
    }

    public static <M extends AbstractContainerMenu> void create(M menu, Inventory inventory, Component title) {
        ScreenConstructor<M, ?> factory = (ScreenConstructor<M, ?>) SCREENS.get(menu.getType());
        // A type with no registered screen is skipped silently, where Minecraft logs a warning.
        // The screen field is set directly, from a menu built elsewhere, while Minecraft creates
        // the menu from its type.
        if (factory != null) Minecraft.getInstance().screen = factory.create(menu, inventory, title);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends AbstractContainerScreen<T>> {
        U create(T menu, Inventory inventory, Component title);
    }
}
