// Stand-in for Minecraft's EnumProperty, for running the mod off its host.
package net.minecraft.world.level.block.state.properties;

public final class EnumProperty<T extends Enum<T>> extends Property<T> {
    private EnumProperty(String name, Class<T> valueClass) {
        super(name, valueClass);
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> valueClass) {
        return new EnumProperty<>(name, valueClass);
    }
}
