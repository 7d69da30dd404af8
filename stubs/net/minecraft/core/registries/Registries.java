// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class Registries {
    private static final Identifier ROOT = Identifier.withDefaultNamespace("root");
    public static final ResourceKey<Registry<Block>> BLOCK = new ResourceKey<>(ROOT, Identifier.withDefaultNamespace("block"));
    public static final ResourceKey<Registry<Item>> ITEM = new ResourceKey<>(ROOT, Identifier.withDefaultNamespace("item"));
}
