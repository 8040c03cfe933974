// Stand-in for Minecraft's DoublePlantBlock: a two-block-high plant with a HALF, for running the
// mod off its host.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class DoublePlantBlock extends Block {
    public static final EnumProperty<DoubleBlockHalf> HALF = EnumProperty.create("half", DoubleBlockHalf.class);

    public DoublePlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(new BlockState(this, Map.<Property<?>, Comparable<?>>of(HALF, DoubleBlockHalf.LOWER)));
    }
}
