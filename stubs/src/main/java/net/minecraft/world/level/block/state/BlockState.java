// Stand-in for Minecraft's BlockState: a block with property values, for running the mod off its
// host.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = new LinkedHashMap<>(values);
    }

    public Block getBlock() {
        return block;
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!hasProperty(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + this);
        }
        return property.getValueClass().cast(values.get(property));
    }

    /** Refuses a property the state lacks. */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!hasProperty(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + this);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // setValue builds a new state on every call here, unlike Minecraft, which hands back one
        // shared prebuilt state for each combination of values; so equals and hashCode below
        // compare the block and values, where Minecraft's states compare by identity.
        return new BlockState(block, changed);
    }

    public int getLightBlock(BlockGetter level, BlockPos pos) {
        return block.getLightBlock(this, level, pos);
    }

    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return block.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
    }

    public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        block.neighborChanged(this, level, pos, neighborBlock, neighborPos, movedByPiston);
    }

    /** The positional seed that world rendering uses for random model variants. */
    public long getSeed(BlockPos pos) {
        long seed = (pos.getX() * 3129871L) ^ pos.getZ() * 116129781L ^ pos.getY();
        return seed * seed * 42317861L + seed * 11L >> 16;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState other && block == other.block && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(block), values);
    }

    @Override
    public String toString() {
        String properties = values.entrySet().stream().map(e -> e.getKey().getName() + "=" + e.getValue().toString().toLowerCase()).collect(Collectors.joining(","));
        return BuiltInRegistries.BLOCK.getKey(block) + (properties.isEmpty() ? "" : "[" + properties + "]");
    }
}
