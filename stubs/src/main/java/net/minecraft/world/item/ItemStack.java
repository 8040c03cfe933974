// Stand-in for Minecraft's ItemStack: an item, a count and Starcatcher's golden mark, for running
// the mod off its host.
package net.minecraft.world.item;

public final class ItemStack {
    private final Item item;
    private int count;
    private boolean golden;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    /** An used-up stack holds air. */
    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean isEmpty() {
        return count <= 0 || item == Items.AIR;
    }

    public int getCount() {
        return count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean isGolden() {
        return golden;
    }

    public void setGolden(boolean golden) {
        this.golden = golden;
    }

    @Override
    public String toString() {
        return count + " " + getItem();
    }
}
