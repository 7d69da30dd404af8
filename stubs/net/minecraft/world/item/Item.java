// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class Item {
    private final int maxStackSize;

    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }
    public int getDefaultMaxStackSize() { return maxStackSize; }
    public ItemStack getCraftingRemainder() { return ItemStack.EMPTY; }

    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        private int maxStackSize = 64;

        /**
         * Ignores the key, whereas Minecraft stores it and needs it to construct the item.
         */
        public Properties setId(ResourceKey<Item> key) { return this; }
        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
    }
}
