// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** Prints each text it draws on a line; draws no texture. */
public class GuiGraphics {
    public void blit(Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { drawString(font, text.getString(), x, y, color, dropShadow); }
    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { System.out.println(text); }
}
