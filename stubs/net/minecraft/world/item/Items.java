// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item OAK_LOG = register("oak_log", 64);
    public static final Item OAK_PLANKS = register("oak_planks", 64);
    public static final Item STICK = register("stick", 64);
    public static final Item OAK_SIGN = register("oak_sign", 16);
    public static final Item GLASS_BOTTLE = register("glass_bottle", 64);
    public static final Item HONEY_BOTTLE = Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace("honey_bottle"), new Item(new Item.Properties().stacksTo(16)) {
        @Override
        public ItemStack getCraftingRemainder() { return new ItemStack(GLASS_BOTTLE, 1); }
    });
    public static final Item SUGAR = register("sugar", 64);

    private static Item register(String name, int maxStackSize) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new Item(new Item.Properties().stacksTo(maxStackSize)));
    }
}
