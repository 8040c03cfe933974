// Stand-in for Minecraft's text Style (only the colour), for running the mod off its host.
package net.minecraft.network.chat;

public record Style(Integer color) {
    public static final Style EMPTY = new Style(null);

    public Style withColor(int color) {
        return new Style(color);
    }

    public Integer getColor() {
        return color;
    }
}
