// Stand-in for Starcatcher's aquarium block entity: the fish it holds, saved and loaded, swimming
// at an offset x, y, z that moves each tick, for running the mod off its host.
package com.wdiscute.starcatcher.blocks.aquarium;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class AquariumBlockEntity extends BlockEntity {
    public double x;
    public double y;
    public double z;
    private ItemStack fish;
    private int swimTicks;

    public AquariumBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /** The held fish, or null. */
    public ItemStack getFish() {
        return fish;
    }

    public void setFish(ItemStack fish) {
        this.fish = fish;
        setChanged();
    }

    /** A held fish swims a slow loop around the tank. */
    public void tick() {
        if (fish == null) {
            return;
        }
        swimTicks++;
        x = 0.25 * Math.sin(swimTicks * 0.1);
        y = 0.3 + 0.05 * Math.sin(swimTicks * 0.05);
        z = 0.25 * Math.cos(swimTicks * 0.1);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        if (fish != null) {
            tag.putString("fish", BuiltInRegistries.ITEM.getKey(fish.getItem()).toString());
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        fish = tag.contains("fish") ? new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("fish")))) : null;
    }
}
