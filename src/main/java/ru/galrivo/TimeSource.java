/*
 * One shared clock reading SystemClock.elapsedRealtime, milliseconds since boot including deep
 * sleep.
 */
package ru.galrivo;

import android.os.SystemClock;

public final class TimeSource {
    private static final TimeSource INSTANCE = new TimeSource();

    public static TimeSource getInstance() {
        return INSTANCE;
    }

    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
