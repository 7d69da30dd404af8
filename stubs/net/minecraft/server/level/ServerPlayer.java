// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.fabricmc.fabric.api.menu.v1.*;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level) { super(level); }

    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        // Unlike Minecraft, this stub always uses container id 1 and builds the screen in-process,
        // and a null menu throws instead of giving an empty result.
        AbstractContainerMenu menu = containerMenu = provider.createMenu(1, getInventory(), this);
        if (menu.getType() instanceof ExtendedMenuType type && provider instanceof ExtendedMenuProvider extended) {
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            type.getStreamCodec().encode(buffer, extended.getScreenOpeningData(this));
            menu = type.create(1, getInventory(), type.getStreamCodec().decode(buffer));
        }
        MenuScreens.create(menu, getInventory(), provider.getDisplayName());
        return OptionalInt.of(1);
    }
}
