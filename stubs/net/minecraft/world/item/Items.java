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

    private static Item register(String name, int maxStackSize) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new Item(new Item.Properties().stacksTo(maxStackSize)));
    }
}
