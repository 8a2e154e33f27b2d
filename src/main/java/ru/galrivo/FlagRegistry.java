/*
 * Keeps boolean flag values in memory, with one shared instance returned by getReader. getValue
 * falls back to the flag's default until setValue stores a value. setValue then tells that flag's
 * listeners the new value, in the order they were added. Flags are keyed by identity, because Flag
 * does not override equals or hashCode.
 */
package ru.galrivo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlagRegistry {
    public static final class Flag {
        private final boolean defaultValue;

        public Flag(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    private static final FlagRegistry READER = new FlagRegistry();
    private final Map<Flag, Boolean> values = new HashMap<>();
    private final Map<Flag, List<FlagListener>> listeners = new HashMap<>();

    public static FlagRegistry getReader() {
        return READER;
    }

    public boolean getValue(Flag flag) {
        return values.getOrDefault(flag, flag.defaultValue);
    }

    public void setValue(Flag flag, boolean isOn) {
        values.put(flag, isOn);
        // Listeners are told on every setValue, even when the value is unchanged.
        for (FlagListener listener : listeners.getOrDefault(flag, Collections.emptyList())) {
            listener.onStateChanged(isOn);
        }
    }

    public void addListener(Flag flag, FlagListener listener) {
        listeners.computeIfAbsent(flag, f -> new ArrayList<>()).add(listener);
    }
}
