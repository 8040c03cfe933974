// Stand-in for Minecraft's BlockBehaviour: the overridable block behaviour the host calls through
// BlockState, for running the mod off its host.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
    }

    /** How much light the block stops: all of it for an occluding block, none otherwise. */
    protected int getLightBlock(BlockState state, BlockGetter level, BlockPos pos) {
        // Here only the canOcclude flag decides, while Minecraft gives full light blocking only to
        // a solid-rendering state, and 1 rather than 0 to one that stops skylight.
        return properties.canOcclude ? 15 : 0;
    }

    public static class Properties {
        float strength;
        /**
         * Null until set in this stub, while Minecraft's properties start with the stone sound.
         */
        SoundType sound;
        boolean canOcclude = true;

        public static Properties of() {
            return new Properties();
        }

        public Properties strength(float strength) {
            this.strength = strength;
            return this;
        }

        public Properties sound(SoundType sound) {
            this.sound = sound;
            return this;
        }

        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }
    }
}
