// Stand-in for Minecraft's Items (the ones the mod and Starcatcher's aquarium use), for running the
// mod off its host.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item BONE_MEAL = register("bone_meal");
    public static final Item SAND = register("sand");
    public static final Item RED_SAND = register("red_sand");
    public static final Item STONE = register("stone");
    public static final Item GRAVEL = register("gravel");
    public static final Item KELP = register("kelp");
    public static final Item STICK = register("stick");

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(name), new Item(new Item.Properties()));
    }

    private Items() {
    }
}
