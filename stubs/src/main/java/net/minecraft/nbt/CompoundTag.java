// Stand-in for Minecraft's CompoundTag (named NBT values), for running the mod off its host.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    /** An absent or non-string key reads as "". */
    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    /** An absent or non-boolean key reads as false. */
    public boolean getBoolean(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
