/*
 * Registers the auto crafter menu type in the game's menu registry while this class initializes,
 * pairing the handler with the block entity's sync data codec.
 */
package tornero.screen;

import tornero.TorneRo;
import tornero.block.entity.TorneRoBlockEntity;

import net.fabricmc.fabric.api.menu.v1.ExtendedMenuType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ModScreenHandlers {
    /**
     * The factory builds each handler from sync data, which STREAM_CODEC carries to the client.
     */
    public static final ExtendedMenuType<TorneRoScreenHandler, TorneRoBlockEntity.SyncData> AUTO_CRAFTER =
            Registry.register(BuiltInRegistries.MENU, TorneRo.id("auto_crafter"),
                    new ExtendedMenuType<>((syncId, playerInventory, syncData) ->
                            new TorneRoScreenHandler(syncId, playerInventory, syncData), TorneRoBlockEntity.SyncData.STREAM_CODEC
                    )
            );

    /**
     * Has no body; calling it loads the class, which runs the static registration above.
     */
    public static void register() {}
}
