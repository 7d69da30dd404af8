/*
 * Exercises the block and its block entity in a stub server level. The tests cover placement state
 * and server-only ticking, batch crafting on the fifth tick, and where output goes: the container
 * below, then the one in front, or thrown out of the front when powered. They also cover which
 * grid slots each face accepts, saving and loading mid-craft, and dropping contents on removal.
 * JUnit creates a new instance per test, so each test starts with its own level and crafter at
 * POS, and results are compared as ItemStack and entity strings.
 */
package tornero.block;

import static example.AutoCrafterExample.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;
import static tornero.block.entity.TorneRoBlockEntity.OUTPUT_SLOT;

import java.util.Arrays;

import tornero.block.entity.TorneRoBlockEntity;

import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

import org.junit.jupiter.api.Test;

class TorneRoBlockTest {
    private final Level level = level();
    /**
     * Field initialisers run in order, so level exists before place uses it.
     */
    private final TorneRoBlockEntity crafter = place(level, POS);

    private void set(int slot, Item item, int count) {
        crafter.setItem(slot, new ItemStack(item, count));
    }

    /**
     * Returns the slot as count and id, for example 16 minecraft:oak_planks.
     */
    private String afterTicks(int ticks, int slot) {
        tick(level, ticks);
        return crafter.getItem(slot).toString();
    }

    private Container chest(Direction side) {
        // SOUTH is the crafter's front, since placement made it face south.
        level.setBlock(POS.relative(side), Blocks.CHEST.defaultBlockState(), 3);
        return (Container) level.getBlockEntity(POS.relative(side));
    }

    @Test
    void placedBlockFacesThePlayerUnpoweredAndTicksOnTheServerOnly() {
        BlockState state = level.getBlockState(POS);
        assertEquals("SOUTH false", state.getValue(TorneRoBlock.FACING) + " " + state.getValue(TorneRoBlock.POWERED));
        // A client-side level gets no ticker, even for the crafter's own type.
        assertNull(((TorneRoBlock) ModBlocks.AUTO_CRAFTER).getTicker(new Level(true, null), state, ModBlockEntities.AUTO_CRAFTER));
    }

    @Test
    void batchKeepsOneItemPerSlotFitsTheOutputAndFollowsTheGrid() {
        set(4, OAK_LOG, 5);
        // Four ticks craft nothing. On the fifth, 4 of the 5 logs (one stays in the slot) make 4 ×
        // 4 = 16 planks.
        assertEquals("0 minecraft:air", afterTicks(4, OUTPUT_SLOT));
        assertEquals("16 minecraft:oak_planks", afterTicks(1, OUTPUT_SLOT));
        set(4, OAK_LOG, 64);
        // The output already holds 16, so only 48 more fit; that uses 12 logs and leaves 64 - 12 =
        // 52, as the next line checks.
        assertEquals("64 minecraft:oak_planks", afterTicks(5, OUTPUT_SLOT));
        assertEquals("52 minecraft:oak_log", crafter.getItem(4).toString());
        crafter.removeItemNoUpdate(OUTPUT_SLOT);
        set(4, OAK_PLANKS, 64);
        set(5, STICK, 64);
        // One plank and one stick are kept and 3 signs come per craft, but signs stack to 16, so 5
        // crafts give 15, because a sixth would make 18.
        assertEquals("15 minecraft:oak_sign", afterTicks(5, OUTPUT_SLOT));
        crafter.removeItemNoUpdate(5);
        set(4, OAK_LOG, 5);
        // The grid now matches the planks recipe, but the output still holds signs, so nothing is
        // crafted and all 5 logs stay.
        assertEquals("5 minecraft:oak_log", afterTicks(5, 4));
        crafter.clearContent();
        set(0, HONEY_BOTTLE, 16);
        tick(level, 5);
        // One of 16 bottles is kept, and each of the 15 crafts leaves a glass bottle, dropped as
        // one entity above the block rather than stored.
        assertEquals("[15 minecraft:glass_bottle at 0.5, 65.0, 0.5]", level.getAllEntities().toString());
    }

    @Test
    void outputFillsTheContainerBelowThenTheOneInFront() {
        Container below = chest(DOWN), front = chest(SOUTH);
        for (int slot = 0; slot < 27; slot++) {
            // Twenty-six full stacks and one of 54 leave room for exactly 10 planks.
            below.setItem(slot, new ItemStack(OAK_PLANKS, slot < 26 ? 64 : 54));
        }
        set(0, OAK_LOG, 5);
        assertEquals("0 minecraft:air", afterTicks(5, OUTPUT_SLOT));
        assertEquals("64 minecraft:oak_planks", below.getItem(26).toString());
        // The 16 planks split 10 into the chest below and 6 into the chest in front.
        assertEquals("6 minecraft:oak_planks", front.getItem(0).toString());
    }

    @Test
    void poweredBlockThrowsTheOutputOutOfItsFrontInsteadOfPassingItOn() {
        Container below = chest(DOWN);
        level.setBlock(POS.relative(EAST), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        set(0, OAK_LOG, 5);
        tick(level, 5);
        assertTrue(level.getBlockState(POS).getValue(TorneRoBlock.POWERED) && below.isEmpty());
        // Thrown from the front face: z 1.1 is just past the south side at 1.0, and y 64.5 is the
        // block's middle.
        assertEquals("[16 minecraft:oak_planks at 0.5, 64.5, 1.1]", level.getAllEntities().toString());
    }

    @Test
    void inputFacesFillOnlyTheEmptiestMatchingGridSlotAndOnlyTheOutputGives() {
        set(0, OAK_LOG, 2);
        set(1, OAK_LOG, 1);
        ItemStack log = new ItemStack(OAK_LOG, 1);
        // UP gives grid slots 0..8. NORTH, the back, gives the grid starting at slot 1 and
        // wrapping to 0. SOUTH, the front, gives only the output slot 9.
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8][1, 2, 3, 4, 5, 6, 7, 8, 0][9]", Arrays.toString(crafter.getSlotsForFace(UP))
                + Arrays.toString(crafter.getSlotsForFace(NORTH)) + Arrays.toString(crafter.getSlotsForFace(SOUTH)));
        // Slot 1 holds the fewest logs (1 against 2), so it alone accepts a log, from east or west
        // alike.
        assertTrue(crafter.canPlaceItemThroughFace(1, log, EAST) && crafter.canPlaceItemThroughFace(1, log, WEST));
        // Slot 0 (2 logs) and the empty slot 2 refuse, and nothing enters from below.
        assertFalse(crafter.canPlaceItemThroughFace(0, log, UP) || crafter.canPlaceItemThroughFace(2, log, UP) || crafter.canPlaceItemThroughFace(1, log, DOWN));
        // A stick can't join the logs, and grid slots can't be pulled out from below; only the
        // output gives items.
        assertFalse(crafter.canPlaceItemThroughFace(1, new ItemStack(STICK, 1), UP) || crafter.canTakeItemThroughFace(0, log, DOWN));
        assertTrue(crafter.canTakeItemThroughFace(OUTPUT_SLOT, log, DOWN));
    }

    @Test
    void loadedBlockEntityGoesOnWithTheSavedItemsAndTimers() {
        set(0, OAK_LOG, 5);
        set(OUTPUT_SLOT, OAK_PLANKS, 8);
        // Three of five ticks pass, so the saved progress is 3/5 = 60%.
        tick(level, 3);
        ValueOutput saved = new ValueOutput();
        crafter.saveWithoutMetadata(saved);
        crafter.clearContent();
        // Clearing first shows that both the items and the timer come back from the saved data.
        crafter.loadWithComponents(new ValueInput(saved));
        assertEquals(60, crafter.getCraftingProgress());
        // Two more ticks finish the craft: the 8 planks already there plus 16 make 24.
        assertEquals("24 minecraft:oak_planks", afterTicks(2, OUTPUT_SLOT));
    }

    @Test
    void contentsDropWhenTheBlockGoesWhileTheServerRuns() {
        set(0, OAK_LOG, 5);
        // Marking the block entity removed alone drops nothing.
        crafter.setRemoved();
        assertTrue(level.getAllEntities().isEmpty());
        level.removeBlock(POS, false);
        // Removing the block drops the 5 logs at its centre.
        assertEquals("[5 minecraft:oak_log at 0.5, 64.5, 0.5]", level.getAllEntities().toString());
        place(level, POS).setItem(0, new ItemStack(OAK_LOG, 5));
        level.getServer().stopServer();
        level.removeBlock(POS, false);
        // Once the server has stopped, removal adds no drop, so only the earlier stack remains.
        assertEquals(1, level.getAllEntities().size());
    }
}
