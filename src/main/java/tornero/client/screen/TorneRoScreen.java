/*
 * Client screen for the auto crafter menu. It draws the vanilla crafting table background and,
 * after the title, the progress value the menu captured when it was built, as a percentage at 90,
 * 24.
 */
package tornero.client.screen;

import tornero.screen.TorneRoScreenHandler;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public class TorneRoScreen extends AbstractContainerScreen<TorneRoScreenHandler> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/gui/container/crafting_table.png");

    public TorneRoScreen(TorneRoScreenHandler menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The sheet is 256 by 256, and the imageWidth by imageHeight area at its top-left corner
        // is copied to leftPos, topPos.
        graphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, 256, 256);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        super.renderLabels(graphics, mouseX, mouseY);
        // The colour is opaque dark grey, the same as the title, drawn without shadow; after 3 of
        // 5 ticks this prints 60%.
        graphics.drawString(this.font, this.menu.getCraftingProgress() + "%", 90, 24, 0xFF404040, false);
    }
}
