// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected final Component title;
    protected final Font font = new Font();
    /**
     * leftPos and topPos stay 0 here; Minecraft centres them in init from the window size and the
     * image size.
     */
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        this.menu = menu;
        this.title = title;
    }

    public T getMenu() { return menu; }
    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /**
     * Only the background and labels are drawn; Minecraft also draws the slots, their items and
     * tooltips.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
        renderLabels(graphics, mouseX, mouseY);
    }

    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Only the title is drawn, whereas Minecraft also draws the player inventory label, so
        // printed output holds the title and what subclasses add.
        graphics.drawString(font, title.getString(), 8, 6, 0xFF404040, false);
    }
}
