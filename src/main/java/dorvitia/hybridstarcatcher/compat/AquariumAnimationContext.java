/*
 * Per-render animation state for fish drawn inside aquariums. A renderer brackets each aquarium
 * with beginAquariumRender and endAquariumRender, which set a shared static current aquarium.
 * Calls to isSwimming and getBlowfishPuffState are only meaningful between that pair. Both queries
 * keep per-aquarium state keyed by dimension and block position, so each tank's history persists
 * across frames.
 */
package dorvitia.hybridstarcatcher.compat;

import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlockEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public final class AquariumAnimationContext {

    /**
     * Null outside a begin/end pair; every query treats null as "not rendering an aquarium".
     */
    private static AquariumBlockEntity currentAquarium = null;

    private static final Map<AquariumKey, MovementState> MOVEMENT_STATES =
            new HashMap<>();

    public static void beginAquariumRender(AquariumBlockEntity aquarium) {
        currentAquarium = aquarium;
    }

    /**
     * Clears only when the same aquarium is ended, so a mismatched end call leaves the current one
     * in place.
     */
    public static void endAquariumRender(AquariumBlockEntity aquarium) {
        if (currentAquarium == aquarium) {
            currentAquarium = null;
        }
    }

    public static boolean isInAquarium() {
        return currentAquarium != null;
    }

    /**
     * Compares the aquarium's x/y/z fields with the values seen on the previous call, and reports
     * movement or recent movement.
     */
    public static boolean isSwimming() {
        if (currentAquarium == null) {
            return false;
        }

        Level level = currentAquarium.getLevel();
        if (level == null) {
            return false;
        }

        AquariumKey key = createKey(currentAquarium);
        MovementState state =
                MOVEMENT_STATES.computeIfAbsent(
                        key,
                        ignored -> new MovementState()
                );

        double x = currentAquarium.x;
        double y = currentAquarium.y;
        double z = currentAquarium.z;

        // The first call for an aquarium has no earlier position, so it just records one and
        // reports not swimming.
        if (!state.initialized) {
            state.lastX = x;
            state.lastY = y;
            state.lastZ = z;
            state.initialized = true;
            return false;
        }

        double dx = x - state.lastX;
        double dy = y - state.lastY;
        double dz = z - state.lastZ;

        double movementSquared = dx * dx + dy * dy + dz * dz;

        state.lastX = x;
        state.lastY = y;
        state.lastZ = z;

        // The threshold is on squared distance, so 0.0000001 means a displacement of roughly
        // 0.000316 blocks. Smaller deltas count as still.
        boolean movingNow = movementSquared > 0.0000001;
        long gameTime = level.getGameTime();

        if (movingNow) {
            state.lastMovingGameTime = gameTime;
            return true;
        }

        /*
         * Still counts as swimming for 2 ticks after movement stops.
         */
        return gameTime <= state.lastMovingGameTime + 2;
    }

    /**
     * Dereferences the level without a check, so callers must test getLevel for null first, as
     * both queries do.
     */
    private static AquariumKey createKey(AquariumBlockEntity aquarium) {
        Level level = aquarium.getLevel();
        return new AquariumKey(
                level.dimension().location(),
                aquarium.getBlockPos().immutable()
        );
    }

    /**
     * Dimension plus position, so identically placed aquariums in different dimensions keep
     * separate state.
     */
    private record AquariumKey(
            ResourceLocation dimension,
            BlockPos position
    ) {
    }

    private static final class MovementState {
        private boolean initialized = false;
        private double lastX;
        private double lastY;
        private double lastZ;
        private long lastMovingGameTime = Long.MIN_VALUE;
    }

    public enum BlowfishPuffState {
        SMALL,
        MEDIUM,
        LARGE
    }

    private static final Map<AquariumKey, BlowfishStateData> BLOWFISH_STATES =
            new HashMap<>();

    private static final class BlowfishStateData {
        private BlowfishPuffState state = BlowfishPuffState.SMALL;
        private long stateChangedAt = 0L;
    }

    /**
     * Advances at most one step per call and returns the resulting puff size. Timing uses
     * wall-clock milliseconds, not game ticks.
     */
    public static BlowfishPuffState getBlowfishPuffState() {
        if (currentAquarium == null) {
            return BlowfishPuffState.SMALL;
        }

        Level level = currentAquarium.getLevel();
        if (level == null) {
            return BlowfishPuffState.SMALL;
        }

        AquariumKey key = createKey(currentAquarium);
        BlowfishStateData data =
                BLOWFISH_STATES.computeIfAbsent(
                        key,
                        ignored -> new BlowfishStateData()
                );

        long now = System.currentTimeMillis();
        boolean threatened = hasNearbyPlayer(2.5);

        // With a player near, SMALL goes to MEDIUM at once, then to LARGE after 400 ms in MEDIUM.
        // Once no player is near, LARGE drops to MEDIUM at once, then to SMALL after 650 ms.
        if (threatened) {
            if (data.state == BlowfishPuffState.SMALL) {
                data.state = BlowfishPuffState.MEDIUM;
                data.stateChangedAt = now;
            } else if (data.state == BlowfishPuffState.MEDIUM
                    && now - data.stateChangedAt >= 400L) {
                data.state = BlowfishPuffState.LARGE;
                data.stateChangedAt = now;
            }
        } else {
            if (data.state == BlowfishPuffState.LARGE) {
                data.state = BlowfishPuffState.MEDIUM;
                data.stateChangedAt = now;
            } else if (data.state == BlowfishPuffState.MEDIUM
                    && now - data.stateChangedAt >= 650L) {
                data.state = BlowfishPuffState.SMALL;
                data.stateChangedAt = now;
            }
        }

        return data.state;
    }

    private static boolean hasNearbyPlayer(double radius) {
        if (currentAquarium == null) {
            return false;
        }

        Level level = currentAquarium.getLevel();
        if (level == null) {
            return false;
        }

        BlockPos pos = currentAquarium.getBlockPos();

        // The box is centred on the block centre. A radius of 2.5 gives a 5-block cube.
        double centerX = pos.getX() + 0.5;
        double centerY = pos.getY() + 0.5;
        double centerZ = pos.getZ() + 0.5;

        AABB area =
                new AABB(
                        centerX - radius,
                        centerY - radius,
                        centerZ - radius,
                        centerX + radius,
                        centerY + radius,
                        centerZ + radius
                );

        // Spectators are excluded, so they never make a blowfish puff up.
        return !level.getEntitiesOfClass(
                Player.class,
                area,
                player -> !player.isSpectator()
        ).isEmpty();
    }

    private AquariumAnimationContext() {
    }
}
