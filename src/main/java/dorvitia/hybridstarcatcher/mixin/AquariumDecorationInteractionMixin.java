/*
 * Extends the aquarium block's item use so that items listed in the hybrid decoration and
 * substrate tables can be placed, stacked and grown with bone meal. The ids of these items are
 * kept per cell in the aquarium block entity through the holder interface. The HEAD handler runs
 * first and takes over the click whenever it sets a return value. The RETURN handler runs after
 * native handling and clears hybrid content that native content has replaced, and the
 * neighborChanged hook can also clear a substrate. All the helpers walk vertical columns of
 * aquarium cells and compare holder ids or native decoration states, and every change ends with
 * syncAquarium and often refreshLighting. A double-height decoration fills two cells with the same
 * id: the lower cell has the top flag false and the upper cell has it true.
 */
package dorvitia.hybridstarcatcher.mixin;

import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlock;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlock.Decoration;
import com.wdiscute.starcatcher.blocks.aquarium.AquariumBlockEntity;
import com.wdiscute.starcatcher.registry.SCDataMaps;

import dorvitia.hybridstarcatcher.compat.HybridAquaticAquariumDecorations;
import dorvitia.hybridstarcatcher.compat.HybridAquaticAquariumSubstrates;
import dorvitia.hybridstarcatcher.compat.HybridAquaticDecorationHolder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * With remap set to false, useItemOn and neighborChanged are looked up by the names as written
 * here, without remapping.
 */
@Mixin(value = AquariumBlock.class, remap = false)
public class AquariumDecorationInteractionMixin {

    /**
     * The item in use, kept at HEAD for the RETURN handler: by then the native handler may have
     * used up the stack, which then holds air.
     */
    @Unique
    private static final ThreadLocal<ItemStack> hybridStarcatcher$usedItem = new ThreadLocal<>();

    /**
     * Checks three cases in a fixed order: bone meal growth, then substrate placement, then
     * single-height decoration placement. A branch that sets a return value cancels the native
     * useItemOn. A plain return without a value lets native handling run with the item. On the
     * client, a handled case only returns SUCCESS, and the server does the actual changes.
     */
    @Inject(method = "useItemOn", at = @At("HEAD"), cancellable = true)
    private void hybridStarcatcher$placeHybridAquariumContent(
            ItemStack stack,
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hitResult,
            CallbackInfoReturnable<ItemInteractionResult> cir
    ) {
        // The copy keeps only the item type, so the RETURN handler can still read the item's id
        // and data map after shrinking or consumption has emptied the original stack.
        hybridStarcatcher$usedItem.set(new ItemStack(stack.getItem()));
        // This id is the key into both tables, and it is also the value stored in the holder.
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());

        // Bone meal is handled here only when growth is actually possible. Otherwise it falls
        // through to the table lookups and then to native handling.
        if (stack.is(Items.BONE_MEAL) && hybridStarcatcher$canBonemealDecoration(level, pos)) {
            if (!level.isClientSide) {
                hybridStarcatcher$growBonemealedDecoration(level, pos);

                // Players with instabuild keep their bone meal.
                if (!player.getAbilities().instabuild) {
                    stack.shrink(1);
                }

                // Bone meal growth particles
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.levelEvent(1505, pos, 0);
                }
            }

            // SUCCESS is returned on both sides, but only the server grows anything.
            cir.setReturnValue(ItemInteractionResult.SUCCESS);
            return;
        }

        HybridAquaticAquariumSubstrates.Settings substrateSettings =
                HybridAquaticAquariumSubstrates.getSettings(itemId);

        if (substrateSettings != null) {
            // A substrate is only accepted on a cell with no aquarium directly below it. For
            // example, in two stacked aquariums, clicking the upper one returns FAIL and also
            // blocks native handling, while clicking the lower one places the substrate.
            if (level.getBlockState(pos.below()).getBlock() instanceof AquariumBlock) {
                cir.setReturnValue(ItemInteractionResult.FAIL);
                return;
            }

            if (level.isClientSide) {
                cir.setReturnValue(ItemInteractionResult.SUCCESS);
                return;
            }

            // If the block entity is missing, no return value is set, but the return below still
            // skips the decoration lookup, so native handling runs.
            if (level.getBlockEntity(pos) instanceof AquariumBlockEntity aquarium) {
                HybridAquaticDecorationHolder holder = (HybridAquaticDecorationHolder) aquarium;
                BlockState updatedState = state;

                // GROUND is forced to SAND whatever its value was, so a cell with a hybrid
                // substrate always carries SAND in its state while the holder records the real
                // substrate id.
                if (updatedState.getValue(AquariumBlock.GROUND) != AquariumBlock.Ground.SAND) {
                    updatedState = updatedState.setValue(AquariumBlock.GROUND, AquariumBlock.Ground.SAND);
                }

                AquariumBlock.Decoration nativeDecoration = updatedState.getValue(AquariumBlock.DECORATION);

                // Only these three native decorations are cleared when a substrate is placed. Any
                // other native decoration stays.
                if (nativeDecoration == AquariumBlock.Decoration.CAVE
                        || nativeDecoration == AquariumBlock.Decoration.CASTLE_SAND
                        || nativeDecoration == AquariumBlock.Decoration.CASTLE_RED_SAND) {
                    updatedState = updatedState.setValue(AquariumBlock.DECORATION, AquariumBlock.Decoration.NOTHING);
                }

                // The block state is written before the holder changes. Syncing afterwards then
                // sends the final state together with the new substrate id.
                level.setBlockAndUpdate(pos, updatedState);

                holder.hybridStarcatcher$setSubstrate(itemId);

                hybridStarcatcher$syncAquarium(level, pos, aquarium);
                hybridStarcatcher$refreshLighting(level, pos);

                level.playSound(null, pos, SoundEvents.SAND_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F);
                cir.setReturnValue(ItemInteractionResult.SUCCESS);
            }

            return;
        }

        HybridAquaticAquariumDecorations.Settings settings =
                HybridAquaticAquariumDecorations.getSettings(itemId);

        // Items in neither table fall through to native handling unchanged.
        if (settings == null) {
            return;
        }

        // Double-height decorations cannot be placed by clicking. In this file they only appear
        // through bone meal growth.
        if (settings.doubleHeight()) {
            return;
        }

        // The client reports success for every single-height table item. Only the server decides
        // below whether the item is actually placed.
        if (level.isClientSide) {
            cir.setReturnValue(ItemInteractionResult.SUCCESS);
            return;
        }

        boolean placed = false;

        // First case, a cell that has ground: any hybrid decoration already there is replaced.
        // removeStackAbove clears its linked cells, and the native decoration is reset to NOTHING.
        // The new decoration fills only this cell, so it is marked as top.
        if (!state.getValue(AquariumBlock.GROUND).isEmpty()
                && level.getBlockEntity(pos) instanceof AquariumBlockEntity aquarium) {
            HybridAquaticDecorationHolder holder = (HybridAquaticDecorationHolder) aquarium;
            ResourceLocation oldDecoration = holder.hybridStarcatcher$getDecoration();

            if (oldDecoration != null) {
                hybridStarcatcher$removeStackAbove(level, pos, oldDecoration);
            }

            BlockState updatedState = state.setValue(
                    AquariumBlock.DECORATION,
                    AquariumBlock.Decoration.NOTHING
            );

            level.setBlockAndUpdate(pos, updatedState);

            holder.hybridStarcatcher$setDecoration(itemId);
            holder.hybridStarcatcher$setDecorationTop(true);

            hybridStarcatcher$syncAquarium(level, pos, aquarium);
            placed = true;
        }

        // Second case, used only when the first did not apply and the decoration is stackable: the
        // cell below must hold the same id and be the current top. For example, if y=64 holds id X
        // as top and y=65 is clicked with X, then y=64 loses its top flag and y=65 gets X as the
        // new top.
        if (!placed && settings.stackable()) {
            BlockPos belowPos = pos.below();

            if (level.getBlockEntity(belowPos) instanceof AquariumBlockEntity belowAquarium) {
                HybridAquaticDecorationHolder belowHolder = (HybridAquaticDecorationHolder) belowAquarium;
                ResourceLocation belowDecoration = belowHolder.hybridStarcatcher$getDecoration();

                if (itemId.equals(belowDecoration) && belowHolder.hybridStarcatcher$isDecorationTop()) {
                    if (level.getBlockEntity(pos) instanceof AquariumBlockEntity currentAquarium) {
                        HybridAquaticDecorationHolder currentHolder = (HybridAquaticDecorationHolder) currentAquarium;
                        ResourceLocation oldDecoration = currentHolder.hybridStarcatcher$getDecoration();

                        if (oldDecoration != null) {
                            hybridStarcatcher$removeStackAbove(level, pos, oldDecoration);
                        }

                        // The state is read again from the level instead of using the parameter,
                        // and the hasProperty check guards the setValue call.
                        BlockState currentState = level.getBlockState(pos);

                        if (currentState.hasProperty(AquariumBlock.DECORATION)) {
                            currentState = currentState.setValue(
                                    AquariumBlock.DECORATION,
                                    AquariumBlock.Decoration.NOTHING
                            );

                            level.setBlockAndUpdate(pos, currentState);
                        }

                        // Each cell whose holder changed is synced at its own position, so both
                        // the old top and the new top reach clients.
                        belowHolder.hybridStarcatcher$setDecorationTop(false);
                        hybridStarcatcher$syncAquarium(level, belowPos, belowAquarium);

                        currentHolder.hybridStarcatcher$setDecoration(itemId);
                        currentHolder.hybridStarcatcher$setDecorationTop(true);
                        hybridStarcatcher$syncAquarium(level, pos, currentAquarium);

                        placed = true;
                    }
                }
            }
        }

        // If neither case placed anything, no return value is set and native handling gets the
        // item.
        if (placed) {
            level.playSound(null, pos, SoundEvents.WET_GRASS_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F);
            cir.setReturnValue(ItemInteractionResult.SUCCESS);
        }
    }

    /**
     * Uses the same order of checks as hybridStarcatcher$growBonemealedDecoration, so bone meal is
     * only used up when growth will happen. The order is: a bone meal result mapped from the
     * hybrid decoration, then a stackable hybrid stack clicked at its lowest cell, then a native
     * kelp column clicked at its lowest cell.
     */
    private static boolean hybridStarcatcher$canBonemealDecoration(Level level, BlockPos pos) {
        if (!(level.getBlockEntity(pos) instanceof AquariumBlockEntity aquarium)) {
            return false;
        }

        BlockState state = level.getBlockState(pos);

        if (!(state.getBlock() instanceof AquariumBlock)) {
            return false;
        }

        HybridAquaticDecorationHolder holder = (HybridAquaticDecorationHolder) aquarium;
        ResourceLocation decoration = holder.hybridStarcatcher$getDecoration();

        // The decoration may be null here; any non-null result takes priority over both stack
        // checks below.
        ResourceLocation resultDecoration = HybridAquaticAquariumDecorations.getBonemealResult(decoration);

        if (resultDecoration != null) {
            HybridAquaticAquariumDecorations.Settings resultSettings =
                    HybridAquaticAquariumDecorations.getSettings(resultDecoration);

            // A result id that has no settings can never grow.
            if (resultSettings == null) {
                return false;
            }

            // A single-height result replaces the decoration in place. A double-height result also
            // needs the cell above to be free.
            if (!resultSettings.doubleHeight()) {
                return true;
            }

            return hybridStarcatcher$hasFreeAquariumCellAbove(level, pos);
        }

        if (decoration != null) {
            HybridAquaticAquariumDecorations.Settings settings =
                    HybridAquaticAquariumDecorations.getSettings(decoration);

            // Only a click on the lowest cell of a stackable hybrid stack qualifies. A click on a
            // higher cell falls through to the native kelp check.
            if (settings != null && settings.stackable()
                    && hybridStarcatcher$isLowestCustomStackBlock(level, pos, decoration)) {
                BlockPos topPos = hybridStarcatcher$findTopOfCustomStack(level, pos, decoration);

                return topPos != null && hybridStarcatcher$hasFreeAquariumCellAbove(level, topPos);
            }
        }

        // Native kelp is either KELP or KELP_TOP, and growth again requires a click on the lowest
        // kelp cell and a free cell above the top.
        Decoration nativeDecoration = state.getValue(AquariumBlock.DECORATION);

        if (nativeDecoration != Decoration.KELP && nativeDecoration != Decoration.KELP_TOP) {
            return false;
        }

        if (!hybridStarcatcher$isLowestNativeKelpBlock(level, pos)) {
            return false;
        }

        BlockPos topPos = hybridStarcatcher$findTopOfNativeKelpStack(level, pos);

        return topPos != null && hybridStarcatcher$hasFreeAquariumCellAbove(level, topPos);
    }

    /**
     * A cell counts as free only if it is an aquarium with a block entity, has no hybrid
     * decoration, and has the native decoration NOTHING. The substrate is not checked.
     */
    private static boolean hybridStarcatcher$hasFreeAquariumCellAbove(Level level, BlockPos pos) {
        BlockPos abovePos = pos.above();
        BlockState aboveState = level.getBlockState(abovePos);

        if (!(aboveState.getBlock() instanceof AquariumBlock)) {
            return false;
        }

        if (level.getBlockEntity(abovePos) instanceof AquariumBlockEntity aboveAquarium) {
            HybridAquaticDecorationHolder aboveHolder = (HybridAquaticDecorationHolder) aboveAquarium;

            if (aboveHolder.hybridStarcatcher$getDecoration() != null) {
                return false;
            }

            return aboveState.getValue(AquariumBlock.DECORATION) == Decoration.NOTHING;
        }

        return false;
    }

    /**
     * Returns true when the cell below is not an aquarium, has no aquarium block entity, or holds
     * a different hybrid id. For example, X at y=10 above an empty aquarium at y=9 counts as
     * lowest.
     */
    private static boolean hybridStarcatcher$isLowestCustomStackBlock(
            Level level,
            BlockPos pos,
            ResourceLocation decoration
    ) {
        BlockPos belowPos = pos.below();
        BlockState belowState = level.getBlockState(belowPos);

        if (!(belowState.getBlock() instanceof AquariumBlock)) {
            return true;
        }

        if (level.getBlockEntity(belowPos) instanceof AquariumBlockEntity belowAquarium) {
            HybridAquaticDecorationHolder belowHolder = (HybridAquaticDecorationHolder) belowAquarium;

            return !decoration.equals(belowHolder.hybridStarcatcher$getDecoration());
        }

        return true;
    }

    /**
     * Walks upward while each next cell is an aquarium whose holder has the same id, and returns
     * the last matching cell. For example, with X at y=10, 11 and 12 and a different id at y=13,
     * starting at y=10 returns y=12. The loop ends because a position outside build height is not
     * an aquarium.
     */
    private static BlockPos hybridStarcatcher$findTopOfCustomStack(
            Level level,
            BlockPos startPos,
            ResourceLocation decoration
    ) {
        BlockPos current = startPos;

        while (true) {
            BlockPos abovePos = current.above();
            BlockState aboveState = level.getBlockState(abovePos);

            if (!(aboveState.getBlock() instanceof AquariumBlock)) {
                return current;
            }

            if (!(level.getBlockEntity(abovePos) instanceof AquariumBlockEntity aboveAquarium)) {
                return current;
            }

            HybridAquaticDecorationHolder aboveHolder = (HybridAquaticDecorationHolder) aboveAquarium;

            if (!decoration.equals(aboveHolder.hybridStarcatcher$getDecoration())) {
                return current;
            }

            current = abovePos;
        }
    }

    /**
     * Returns true when the cell below is not an aquarium or its native decoration is neither KELP
     * nor KELP_TOP.
     */
    private static boolean hybridStarcatcher$isLowestNativeKelpBlock(Level level, BlockPos pos) {
        BlockPos belowPos = pos.below();
        BlockState belowState = level.getBlockState(belowPos);

        if (!(belowState.getBlock() instanceof AquariumBlock)) {
            return true;
        }

        Decoration belowDecoration = belowState.getValue(AquariumBlock.DECORATION);

        return belowDecoration != Decoration.KELP && belowDecoration != Decoration.KELP_TOP;
    }

    /**
     * Does the same upward walk as the hybrid stack search, but uses native KELP or KELP_TOP
     * states instead of holder ids.
     */
    private static BlockPos hybridStarcatcher$findTopOfNativeKelpStack(Level level, BlockPos startPos) {
        BlockPos current = startPos;

        while (true) {
            BlockPos abovePos = current.above();
            BlockState aboveState = level.getBlockState(abovePos);

            if (!(aboveState.getBlock() instanceof AquariumBlock)) {
                return current;
            }

            Decoration aboveDecoration = aboveState.getValue(AquariumBlock.DECORATION);

            if (aboveDecoration != Decoration.KELP && aboveDecoration != Decoration.KELP_TOP) {
                return current;
            }

            current = abovePos;
        }
    }

    /**
     * Each check from hybridStarcatcher$canBonemealDecoration is repeated here and returns quietly
     * on failure, because the block entities read here are also the ones written to.
     */
    private static void hybridStarcatcher$growBonemealedDecoration(Level level, BlockPos pos) {
        if (!(level.getBlockEntity(pos) instanceof AquariumBlockEntity aquarium)) {
            return;
        }

        BlockState state = level.getBlockState(pos);

        if (!(state.getBlock() instanceof AquariumBlock)) {
            return;
        }

        HybridAquaticDecorationHolder holder = (HybridAquaticDecorationHolder) aquarium;
        ResourceLocation decoration = holder.hybridStarcatcher$getDecoration();

        ResourceLocation resultDecoration = HybridAquaticAquariumDecorations.getBonemealResult(decoration);

        if (resultDecoration != null) {
            HybridAquaticAquariumDecorations.Settings resultSettings =
                    HybridAquaticAquariumDecorations.getSettings(resultDecoration);

            if (resultSettings == null) {
                return;
            }

            // Single-height result: the id is swapped in place and the cell stays the top.
            if (!resultSettings.doubleHeight()) {
                holder.hybridStarcatcher$setDecoration(resultDecoration);
                holder.hybridStarcatcher$setDecorationTop(true);

                hybridStarcatcher$syncAquarium(level, pos, aquarium);
                hybridStarcatcher$refreshLighting(level, pos);
                return;
            }

            // Double-height result: the lower cell gets the id with top false, and the cell above
            // gets the same id with top true. For example, a bone meal result at y=30 fills y=30
            // and y=31. Both cells are then synced and relit.
            if (!hybridStarcatcher$hasFreeAquariumCellAbove(level, pos)) {
                return;
            }

            BlockPos abovePos = pos.above();

            if (!(level.getBlockEntity(abovePos) instanceof AquariumBlockEntity aboveAquarium)) {
                return;
            }

            HybridAquaticDecorationHolder aboveHolder = (HybridAquaticDecorationHolder) aboveAquarium;

            holder.hybridStarcatcher$setDecoration(resultDecoration);
            holder.hybridStarcatcher$setDecorationTop(false);

            aboveHolder.hybridStarcatcher$setDecoration(resultDecoration);
            aboveHolder.hybridStarcatcher$setDecorationTop(true);

            hybridStarcatcher$syncAquarium(level, pos, aquarium);
            hybridStarcatcher$syncAquarium(level, abovePos, aboveAquarium);

            hybridStarcatcher$refreshLighting(level, pos);
            hybridStarcatcher$refreshLighting(level, abovePos);

            return;
        }

        // Stackable growth adds exactly one cell. The old top loses its top flag, and the free
        // cell above gets the same id and becomes the new top.
        if (decoration != null) {
            HybridAquaticAquariumDecorations.Settings settings =
                    HybridAquaticAquariumDecorations.getSettings(decoration);

            if (settings != null && settings.stackable()
                    && hybridStarcatcher$isLowestCustomStackBlock(level, pos, decoration)) {
                BlockPos topPos = hybridStarcatcher$findTopOfCustomStack(level, pos, decoration);

                if (topPos == null || !hybridStarcatcher$hasFreeAquariumCellAbove(level, topPos)) {
                    return;
                }

                if (!(level.getBlockEntity(topPos) instanceof AquariumBlockEntity topAquarium)) {
                    return;
                }

                HybridAquaticDecorationHolder topHolder = (HybridAquaticDecorationHolder) topAquarium;

                BlockPos newTopPos = topPos.above();

                if (!(level.getBlockEntity(newTopPos) instanceof AquariumBlockEntity newTopAquarium)) {
                    return;
                }

                HybridAquaticDecorationHolder newTopHolder = (HybridAquaticDecorationHolder) newTopAquarium;

                topHolder.hybridStarcatcher$setDecorationTop(false);

                newTopHolder.hybridStarcatcher$setDecoration(decoration);
                newTopHolder.hybridStarcatcher$setDecorationTop(true);

                BlockState newTopState = level.getBlockState(newTopPos);

                // The native decoration of the new top cell is only written when it is not already
                // NOTHING, which avoids an extra block update.
                if (newTopState.getValue(AquariumBlock.DECORATION) != Decoration.NOTHING) {
                    level.setBlockAndUpdate(
                            newTopPos,
                            newTopState.setValue(
                                    AquariumBlock.DECORATION,
                                    Decoration.NOTHING
                            )
                    );
                }

                hybridStarcatcher$syncAquarium(level, topPos, topAquarium);
                hybridStarcatcher$syncAquarium(level, newTopPos, newTopAquarium);

                hybridStarcatcher$refreshLighting(level, topPos);
                hybridStarcatcher$refreshLighting(level, newTopPos);

                return;
            }
        }

        // Native kelp growth: the current top becomes KELP and the cell above becomes KELP_TOP.
        // For example, with KELP at y=20, KELP_TOP at y=21 and a free y=22, the result is KELP at
        // 20 and 21 and KELP_TOP at 22.
        Decoration nativeDecoration = state.getValue(AquariumBlock.DECORATION);

        if (nativeDecoration != Decoration.KELP && nativeDecoration != Decoration.KELP_TOP) {
            return;
        }

        if (!hybridStarcatcher$isLowestNativeKelpBlock(level, pos)) {
            return;
        }

        BlockPos topPos = hybridStarcatcher$findTopOfNativeKelpStack(level, pos);

        if (topPos == null || !hybridStarcatcher$hasFreeAquariumCellAbove(level, topPos)) {
            return;
        }

        BlockState topState = level.getBlockState(topPos);
        BlockPos newTopPos = topPos.above();
        BlockState newTopState = level.getBlockState(newTopPos);

        // Only block states change here, and setBlockAndUpdate sends them itself, so no holder
        // sync is needed.
        level.setBlockAndUpdate(
                topPos,
                topState.setValue(AquariumBlock.DECORATION, Decoration.KELP)
        );

        level.setBlockAndUpdate(
                newTopPos,
                newTopState.setValue(AquariumBlock.DECORATION, Decoration.KELP_TOP)
        );

        hybridStarcatcher$refreshLighting(level, topPos);
        hybridStarcatcher$refreshLighting(level, newTopPos);
    }

    /**
     * Runs after native neighbor handling, on the server only, and reads the current state again
     * instead of the parameter. When BOTTOM is true and a substrate is stored, it clears the
     * substrate and syncs and relights the cell.
     */
    @Inject(method = "neighborChanged", at = @At("TAIL"))
    private void hybridStarcatcher$removeSubstrateFromNonBaseCell(
            BlockState state,
            Level level,
            BlockPos pos,
            Block neighborBlock,
            BlockPos neighborPos,
            boolean movedByPiston,
            CallbackInfo ci
    ) {
        if (level.isClientSide) {
            return;
        }

        BlockState currentState = level.getBlockState(pos);

        if (!(currentState.getBlock() instanceof AquariumBlock)) {
            return;
        }

        if (!currentState.getValue(AquariumBlock.BOTTOM)) {
            return;
        }

        if (!(level.getBlockEntity(pos) instanceof AquariumBlockEntity aquarium)) {
            return;
        }

        HybridAquaticDecorationHolder holder = (HybridAquaticDecorationHolder) aquarium;

        if (holder.hybridStarcatcher$getSubstrate() == null) {
            return;
        }

        holder.hybridStarcatcher$setSubstrate(null);

        hybridStarcatcher$syncAquarium(level, pos, aquarium);
        hybridStarcatcher$refreshLighting(level, pos);
    }

    /**
     * After native handling, clears hybrid content that native content has replaced. Items from
     * either hybrid table are skipped, since the HEAD handler deals with them. The item is taken
     * from the thread-local copy, because the stack parameter may already be empty.
     */
    @Inject(method = "useItemOn", at = @At("RETURN"))
    private void hybridStarcatcher$nativeContentReplacedHybrid(
            ItemStack stack,
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hitResult,
            CallbackInfoReturnable<ItemInteractionResult> cir
    ) {
        if (level.isClientSide) {
            return;
        }

        stack = hybridStarcatcher$usedItem.get();
        ResourceLocation usedItemId = BuiltInRegistries.ITEM.getKey(stack.getItem());

        if (HybridAquaticAquariumDecorations.isSupported(usedItemId)
                || HybridAquaticAquariumSubstrates.isSupported(usedItemId)) {
            return;
        }

        BlockState currentState = level.getBlockState(pos);

        if (!(currentState.getBlock() instanceof AquariumBlock)) {
            return;
        }

        if (!(level.getBlockEntity(pos) instanceof AquariumBlockEntity aquarium)) {
            return;
        }

        HybridAquaticDecorationHolder holder = (HybridAquaticDecorationHolder) aquarium;
        boolean changed = false;

        // The interaction is looked up in the data map for the copied item, with NOTHING as the
        // default.
        AquariumBlock.Interaction interaction =
                SCDataMaps.getOrDefault(
                        stack,
                        SCDataMaps.AQUARIUM_INTERACTION,
                        AquariumBlock.Interaction.NOTHING
                );

        // Any of the four native ground placements removes the hybrid substrate.
        if ((interaction == AquariumBlock.Interaction.PLACE_SAND
                || interaction == AquariumBlock.Interaction.PLACE_RED_SAND
                || interaction == AquariumBlock.Interaction.PLACE_STONE
                || interaction == AquariumBlock.Interaction.PLACE_GRAVEL)
                && holder.hybridStarcatcher$getSubstrate() != null) {
            holder.hybridStarcatcher$setSubstrate(null);
            changed = true;
        }

        // A native decoration other than NOTHING means native content now fills the cell. The
        // hybrid id, along with any linked cells above or below it, is then cleared.
        if (currentState.getValue(AquariumBlock.DECORATION) != AquariumBlock.Decoration.NOTHING) {
            ResourceLocation oldDecoration = holder.hybridStarcatcher$getDecoration();

            if (oldDecoration != null) {
                hybridStarcatcher$removeStackAbove(level, pos, oldDecoration);

                holder.hybridStarcatcher$setDecoration(null);
                holder.hybridStarcatcher$setDecorationTop(true);

                changed = true;
            }
        }

        // Syncing and relighting happen once, and only if the substrate or the decoration was
        // actually cleared.
        if (changed) {
            hybridStarcatcher$syncAquarium(level, pos, aquarium);
            hybridStarcatcher$refreshLighting(level, pos);
        }
    }

    /**
     * Clears the cells linked to the decoration at pos, but never pos itself, which the callers
     * overwrite or clear. Ids without settings, and single-height ids that are not stackable,
     * clear nothing.
     */
    private static void hybridStarcatcher$removeStackAbove(
            Level level,
            BlockPos pos,
            ResourceLocation decorationId
    ) {
        HybridAquaticAquariumDecorations.Settings settings =
                HybridAquaticAquariumDecorations.getSettings(decorationId);

        if (settings == null) {
            return;
        }

        // Double-height: the partner is below a top cell and above a lower cell. It is cleared
        // only if it holds the same id with the opposite top flag.
        if (settings.doubleHeight()) {
            if (level.getBlockEntity(pos) instanceof AquariumBlockEntity currentAquarium) {
                HybridAquaticDecorationHolder currentHolder = (HybridAquaticDecorationHolder) currentAquarium;
                boolean currentIsTop = currentHolder.hybridStarcatcher$isDecorationTop();

                BlockPos otherPos = currentIsTop
                        ? pos.below()
                        : pos.above();

                if (level.getBlockEntity(otherPos) instanceof AquariumBlockEntity otherAquarium) {
                    HybridAquaticDecorationHolder otherHolder = (HybridAquaticDecorationHolder) otherAquarium;

                    if (decorationId.equals(otherHolder.hybridStarcatcher$getDecoration())
                            && otherHolder.hybridStarcatcher$isDecorationTop() != currentIsTop) {
                        otherHolder.hybridStarcatcher$setDecoration(null);
                        otherHolder.hybridStarcatcher$setDecorationTop(true);

                        hybridStarcatcher$syncAquarium(level, otherPos, otherAquarium);
                    }
                }
            }

            return;
        }

        // Stackable: every cell above with the same id is cleared, moving upward until the first
        // cell with a different id or a cell that is not an aquarium. For example, removing X at
        // y=10 with X at y=11 and 12 clears y=11 and y=12.
        if (!settings.stackable()) {
            return;
        }

        BlockPos checkPos = pos.above();

        while (level.getBlockEntity(checkPos) instanceof AquariumBlockEntity aquarium) {
            HybridAquaticDecorationHolder holder = (HybridAquaticDecorationHolder) aquarium;
            ResourceLocation decoration = holder.hybridStarcatcher$getDecoration();

            if (!decorationId.equals(decoration)) {
                break;
            }

            holder.hybridStarcatcher$setDecoration(null);
            holder.hybridStarcatcher$setDecorationTop(true);

            hybridStarcatcher$syncAquarium(level, checkPos, aquarium);

            checkPos = checkPos.above();
        }
    }

    /**
     * Recomputes light at the changed cell and at the two cells directly above and below it.
     */
    private static void hybridStarcatcher$refreshLighting(Level level, BlockPos pos) {
        level.getLightEngine().checkBlock(pos.below());
        level.getLightEngine().checkBlock(pos);
        level.getLightEngine().checkBlock(pos.above());
    }

    /**
     * setChanged marks the block entity to be saved. On a server, sending a block update with the
     * same old and new state and UPDATE_ALL sends the cell to clients again, so they see the new
     * holder data.
     */
    private static void hybridStarcatcher$syncAquarium(
            Level level,
            BlockPos pos,
            AquariumBlockEntity aquarium
    ) {
        aquarium.setChanged();

        if (level instanceof ServerLevel serverLevel) {
            BlockState state = level.getBlockState(pos);

            serverLevel.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
        }
    }
}
