// Stand-in for Minecraft's BooleanProperty, for running the mod off its host.
package net.minecraft.world.level.block.state.properties;

public final class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    public static BooleanProperty create(String name) {
        return new BooleanProperty(name);
    }
}
