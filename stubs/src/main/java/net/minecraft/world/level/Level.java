// Stand-in for Minecraft's Level: block states and block entities by position, neighbour updates,
// game and day time, entities, and a record of what it was asked to send or play, for running the
// mod off its host.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.phys.AABB;

public class Level implements BlockGetter {
    public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(ResourceLocation.parse("dimension"));
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(DIMENSION, ResourceLocation.parse("overworld"));

    public final boolean isClientSide;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final LevelLightEngine lightEngine = new LevelLightEngine();
    private final List<String> events = new ArrayList<>();
    private HolderLookup.Provider registries = new HolderLookup.Provider(List.of());
    private long gameTime;
    private long dayTime;

    public Level(boolean isClientSide, ResourceKey<Level> dimension) {
        this.isClientSide = isClientSide;
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Sets the state, makes or drops the block entity when the block changes, then tells the six
     * neighbours, as a block update with flag 3 does.
     */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        } else if (blockEntities.containsKey(pos)) {
            blockEntities.get(pos).setBlockState(state);
        }
        for (BlockPos neighbour : List.of(pos.below(), pos.above(), pos.offset(1, 0, 0), pos.offset(-1, 0, 0), pos.offset(0, 0, 1), pos.offset(0, 0, -1))) {
            getBlockState(neighbour).handleNeighborChanged(this, neighbour, state.getBlock(), pos, false);
        }
        return true;
    }

    public LevelLightEngine getLightEngine() {
        return lightEngine;
    }

    public long getGameTime() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Day runs from sunrise (0) to 13000 of each 24000-tick day; the rest is night. */
    public boolean isDay() {
        return Math.floorMod(dayTime, 24000L) < 13000L;
    }

    public boolean isNight() {
        return !isDay();
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && area.contains(entity.getX(), entity.getY(), entity.getZ()) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** The level's data registries, such as Starcatcher's fish. */
    public HolderLookup.Provider registryAccess() {
        return registries;
    }

    public void setRegistries(HolderLookup.Provider registries) {
        this.registries = registries;
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        events.add("block update " + pos + " " + newState);
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        events.add("level event " + type + " " + pos);
    }

    /** Plays a sound at pos to every player near it but except, who hears nothing when not null. */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        events.add("sound " + sound.location() + (except == null ? "" : " to all but the acting player"));
    }

    /** What the level was asked to send or play, in order. */
    public List<String> events() {
        return events;
    }
}
