// Stand-in for Minecraft's BuiltInLootTables (the table the mod names), for running the mod off its
// host.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class BuiltInLootTables {
    public static final ResourceKey<Object> FISHING_TREASURE = new ResourceKey<>(ResourceLocation.parse("loot_table"), ResourceLocation.parse("gameplay/fishing/treasure"));

    private BuiltInLootTables() {
    }
}
