/*
 * Tests the menu and screen opened by using the block three ticks into a craft. The client screen
 * gets its own menu built from the position and progress sent, and rendering it prints the title
 * and 60%. A shift-click routes sticks to the preferred grid slot, the output slot refuses
 * placement, and the menu stays valid only within about eight blocks and while the block exists.
 */
package tornero.screen;

import static example.AutoCrafterExample.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import tornero.block.entity.TorneRoBlockEntity;
import tornero.client.screen.TorneRoScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.*;

class TorneRoScreenHandlerTest {
    private final Level level = level();
    private final TorneRoBlockEntity crafter = place(level, POS);
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeEach
    void useTheBlockThreeTicksIn() {
        crafter.setItem(0, new ItemStack(OAK_LOG, 5));
        // Three of five ticks put the progress at 60%.
        tick(level, 3);
        player.setPos(0.5, 64.5, 3.5);
        level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(POS));
    }

    @Test
    void screenDrawsAClientMenuBuiltFromThePositionAndProgressSent() {
        TorneRoScreen screen = (TorneRoScreen) Minecraft.getInstance().screen;
        // The client constructor found the block entity in the player's level, which here is the
        // server's level, so slot 0 is backed by the same crafter.
        assertNotSame(player.containerMenu, screen.getMenu());
        assertSame(crafter, screen.getMenu().getSlot(0).container);
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // drawString prints each label, so swapping System.out captures what the screen drew; out
        // is restored before the assertion.
        System.setOut(new PrintStream(printed));
        screen.render(new GuiGraphics(), 0, 0, 0);
        System.setOut(console);
        assertEquals("Auto Crafter\n60%\n", printed.toString());
    }

    @Test
    void shiftClickUsesThePreferredGridSlotTheOutputTakesNothingAndTheMenuLastsWithinEightBlocks() {
        AbstractContainerMenu menu = player.containerMenu;
        player.getInventory().setItem(9, new ItemStack(STICK, 10));
        // Inventory slot 9 is menu slot 10. Grid slot 0 already holds logs, so the sticks go to
        // slot 1.
        menu.quickMoveStack(player, 10);
        assertEquals("10 minecraft:stick", crafter.getItem(1).toString());
        assertFalse(menu.getSlot(TorneRoBlockEntity.OUTPUT_SLOT).mayPlace(crafter.getItem(1)));
        // From the block centre at z 0.5, z 8.4 is 7.9 blocks away and still valid, while 8.6 is
        // 8.1 away and not.
        player.setPos(0.5, 64.5, 8.4);
        assertTrue(menu.stillValid(player));
        player.setPos(0.5, 64.5, 8.6);
        assertFalse(menu.stillValid(player));
        player.setPos(0.5, 64.5, 3.5);
        level.removeBlock(POS, false);
        // Removing the block ends validity even for a player in range.
        assertFalse(menu.stillValid(player));
    }
}
