// Stand-in for NeoForge's ModConfigSpec: declared values with defaults, read from a loaded TOML
// config (night-config), for running the mod off its host.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private UnmodifiableConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    /** Host: the config read from the mod's file. */
    public void acceptConfig(UnmodifiableConfig config) {
        this.config = config;
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    public static class Builder {
        private final Deque<String> path = new ArrayDeque<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            path.addLast(name);
            return this;
        }

        public Builder pop() {
            path.removeLast();
            return this;
        }

        /**
         * Comment lines, translation keys and the restart flag are dropped here, while NeoForge
         * keeps them for the config file and the config screen.
         */
        public Builder comment(String... lines) {
            return this;
        }

        public Builder translation(String key) {
            return this;
        }

        public Builder worldRestart() {
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            BooleanValue value = new BooleanValue(valuePath, defaultValue);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Class<T> type;
        private ModConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, Class<T> type) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.type = type;
        }

        public List<String> getPath() {
            return path;
        }

        /** The loaded value, or the default when no file set it or it has the wrong type. */
        public T get() {
            // Before any config is accepted this gives the default, whereas NeoForge throws when a
            // value is read before its config is loaded.
            Object loaded = spec == null || spec.config == null ? null : spec.config.get(path);
            return type.isInstance(loaded) ? type.cast(loaded) : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, Boolean.class);
        }
    }
}
