/*
 * Starts log events for a LogEventService by giving this logger and a payload to a
 * LogEventBuilder; the test expects no event to be sent while enabled is false.
 */
package ru.galrivo;

import com.google.android.gms.clearcut.LogEventService;

public final class ClearcutLogger {
    public boolean enabled = true;
    final LogEventService service;

    public ClearcutLogger(LogEventService service) {
        this.service = service;
    }

    public LogEventBuilder newEvent(byte[] payload) {
        return new LogEventBuilder(this, payload);
    }
}
