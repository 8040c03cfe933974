// Stand-in for Minecraft's Component: literal and translated text with a style, for running the mod
// off its host.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    Style getStyle();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}
