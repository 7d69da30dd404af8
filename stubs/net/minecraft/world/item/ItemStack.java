// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }
    /**
     * Returns null for an empty stack, where Minecraft returns the air item.
     */
    public Item getItem() { return isEmpty() ? null : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public void limitSize(int maxSize) { if (count > maxSize) count = maxSize; }
    public int getMaxStackSize() { return item == null ? 64 : item.getDefaultMaxStackSize(); }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        shrink(taken);
        return new ItemStack(item, taken);
    }

    /**
     * Compares only items, while Minecraft also compares data components.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

    public String toString() { return isEmpty() ? "0 minecraft:air" : count + " " + item; }
}
