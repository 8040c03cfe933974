// Stand-in for Starcatcher's aquarium block: native ground and decoration placed by the
// aquarium_interaction data map, and BOTTOM kept true while an aquarium stands below, for running
// the mod off its host.
package com.wdiscute.starcatcher.blocks.aquarium;

import com.wdiscute.starcatcher.registry.SCDataMaps;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class AquariumBlock extends Block implements EntityBlock {
    public static final EnumProperty<Ground> GROUND = EnumProperty.create("ground", Ground.class);
    public static final EnumProperty<Decoration> DECORATION = EnumProperty.create("decoration", Decoration.class);
    public static final BooleanProperty BOTTOM = BooleanProperty.create("bottom");

    public AquariumBlock(Properties properties) {
        super(properties);
        registerDefaultState(new BlockState(this, Map.<Property<?>, Comparable<?>>of(GROUND, Ground.EMPTY, DECORATION, Decoration.NOTHING, BOTTOM, false)));
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AquariumBlockEntity(pos, state);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        Interaction interaction = SCDataMaps.getOrDefault(stack, SCDataMaps.AQUARIUM_INTERACTION, Interaction.NOTHING);
        if (interaction == Interaction.NOTHING) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!level.isClientSide) {
            level.setBlockAndUpdate(pos, interaction.ground != null ? state.setValue(GROUND, interaction.ground) : state.setValue(DECORATION, interaction.decoration));
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        boolean onAquarium = level.getBlockState(pos.below()).getBlock() instanceof AquariumBlock;
        if (state.getValue(BOTTOM) != onAquarium) {
            level.setBlockAndUpdate(pos, state.setValue(BOTTOM, onAquarium));
        }
    }

    public enum Ground {
        EMPTY,
        SAND,
        RED_SAND,
        STONE,
        GRAVEL;

        public boolean isEmpty() {
            return this == EMPTY;
        }
    }

    public enum Decoration {
        NOTHING,
        KELP,
        KELP_TOP,
        CAVE,
        CASTLE_SAND,
        CASTLE_RED_SAND
    }

    public enum Interaction {
        NOTHING(null, null),
        PLACE_SAND(Ground.SAND, null),
        PLACE_RED_SAND(Ground.RED_SAND, null),
        PLACE_STONE(Ground.STONE, null),
        PLACE_GRAVEL(Ground.GRAVEL, null),
        PLACE_KELP(null, Decoration.KELP_TOP);

        private final Ground ground;
        private final Decoration decoration;

        Interaction(Ground ground, Decoration decoration) {
            this.ground = ground;
            this.decoration = decoration;
        }
    }
}
