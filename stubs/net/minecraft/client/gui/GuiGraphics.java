// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.minecraft.resources.Identifier;

public class GuiGraphics {
    /**
     * blit draws nothing and drawString prints its text to standard output, whereas Minecraft
     * draws both on screen.
     */
    public void blit(Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { System.out.println(text); }
}
