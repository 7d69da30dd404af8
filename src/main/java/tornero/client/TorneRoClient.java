package tornero.client;

import tornero.client.screen.TorneRoScreen;
import tornero.screen.ModScreenHandlers;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;

public class TorneRoClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Binds the menu type to its screen on the client, so opening an auto crafter menu shows
        // TorneRoScreen.
        MenuScreens.register(ModScreenHandlers.AUTO_CRAFTER, TorneRoScreen::new);
    }
}
