/*
 * Plays one session of the auto crafter with no running game. Loading the class runs every main,
 * then client, then fabric-datagen entrypoint named in the fabric.mod.json files, once and before
 * anything else here. level, place and tick are the building blocks: level builds a server level
 * with three shapeless recipes, place sets down a crafter as a player looking north would, and
 * tick advances block entities. The tests import these statically. main chains them and prints the
 * creative tab, the facing, the screen, where crafted planks end up, and what is thrown out and
 * dropped.
 */
package example;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.item.Items.*;

import java.util.*;

import tornero.block.*;
import tornero.block.entity.TorneRoBlockEntity;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The game's part: loading this class starts the mod as Fabric Loader would; main plays a session.
 */
public class AutoCrafterExample {
    static {
        FabricLoader loader = FabricLoader.getInstance();
        // Common initialisers run before client ones, and data generation runs last; that
        // generator gets a fresh FabricDataGenerator and nothing else.
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(e -> e.onInitializeDataGenerator(new FabricDataGenerator()));
    }

    /**
     * Shared by main and the tests, which reach neighbours such as the chest below through
     * POS.relative.
     */
    public static final BlockPos POS = new BlockPos(0, 64, 0);

    /** A server level: a log crafts 4 planks; planks and a stick 3 signs, which stack to 16; a honey bottle 3 sugar. */
    public static Level level() {
        // The tests build a client-side level with new Level(true, null), so false here gives the
        // server side, the only side getTicker hands a ticker to.
        return new Level(false, new MinecraftServer(new RecipeManager(List.of(
                new RecipeHolder<>(Identifier.withDefaultNamespace("oak_planks"), new ShapelessRecipe(new ItemStack(OAK_PLANKS, 4), List.of(OAK_LOG))),
                new RecipeHolder<>(Identifier.withDefaultNamespace("oak_sign"), new ShapelessRecipe(new ItemStack(OAK_SIGN, 3), List.of(OAK_PLANKS, STICK))),
                new RecipeHolder<>(Identifier.withDefaultNamespace("sugar"), new ShapelessRecipe(new ItemStack(SUGAR, 3), List.of(HONEY_BOTTLE)))))));
    }

    /** Places an auto crafter as a player looking north does. */
    public static TorneRoBlockEntity place(Level level, BlockPos pos) {
        ((BlockItem) ModBlocks.AUTO_CRAFTER_ITEM).place(new BlockPlaceContext(level, pos, NORTH));
        // The lookup comes after place because placing is what creates the block entity, through
        // TorneRoBlock.newBlockEntity.
        return (TorneRoBlockEntity) level.getBlockEntity(pos);
    }

    /**
     * Each pass ticks every block entity once. In the tests a craft finishes on the fifth tick, so
     * after 3 ticks the progress is 3/5 = 60%.
     */
    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tickBlockEntities();
        }
    }

    public static void main(String[] args) {
        List<Object> tab = new ArrayList<>();
        // Gathers whatever start-up listeners add to the redstone tab; TorneRoTest expects exactly
        // the crafter item.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.REDSTONE_BLOCKS).invoker().modifyOutput(tab::add);
        Level level = level();
        // The chest below is the first place crafted output goes, as
        // outputFillsTheContainerBelowThenTheOneInFront checks.
        level.setBlock(POS.relative(DOWN), Blocks.CHEST.defaultBlockState(), 3);
        TorneRoBlockEntity crafter = place(level, POS);
        // The placing look was NORTH, so FACING prints its opposite, SOUTH.
        System.out.println("Tab " + tab + ", facing " + level.getBlockState(POS).getValue(TorneRoBlock.FACING) + ", screen:");
        ServerPlayer player = new ServerPlayer(level);
        // The player stands three blocks south of the block centre, well inside the eight-block
        // range in which the menu stays valid.
        player.setPos(0.5, 64, 3.5);
        level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(POS));
        Minecraft.getInstance().screen.render(new GuiGraphics(), 0, 0, 0);
        // Inventory slot 0 is the first hotbar slot, which the menu puts at index 37: ten crafter
        // slots, then 27 main-inventory slots. Shift-clicking it moves all 17 logs into the one
        // grid slot getPreferredSlotForItem picks.
        player.getInventory().setItem(0, new ItemStack(OAK_LOG, 17));
        player.containerMenu.quickMoveStack(player, 37);
        // Under the rules the tests check (one item is kept per slot and output is capped at a
        // stack), 16 of the 17 logs make 64 planks, and the same tick passes them to the chest.
        tick(level, 5);
        System.out.println("Grid " + crafter.getItem(0) + ", chest " + ((Container) level.getBlockEntity(POS.relative(DOWN))).getItem(0));
        crafter.setItem(0, new ItemStack(OAK_LOG, 11));
        // With the redstone block beside it the crafter is powered, so this batch is thrown out of
        // its front instead of going to the chest. Of the 11 logs, 10 are used, which gives 40
        // planks.
        level.setBlock(POS.relative(EAST), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        tick(level, 5);
        // Removing the block drops what is left in the grid, the one kept log, after the thrown
        // planks.
        level.removeBlock(POS, false);
        System.out.println("Thrown out, then dropped: " + level.getAllEntities());
    }
}
