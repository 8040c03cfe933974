// Stand-in for Minecraft's MutableComponent, for running the mod off its host.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public MutableComponent withStyle(Style style) {
        this.style = style;
        return this;
    }

    /** A translated text fills its %s and %d slots with the arguments; an unknown key shows itself. */
    @Override
    public String getString() {
        if (literal != null) {
            return literal;
        }
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        }
        return String.format(Language.getInstance().getOrDefault(key).replaceAll("%(\\d+\\$)?d", "%$1s"), shown);
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public String toString() {
        return getString();
    }
}
