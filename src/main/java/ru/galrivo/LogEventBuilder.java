/*
 * Chained setters collect an event code and an experiment id for a fixed payload. flush then
 * copies the payload, both values and a null attribution tag into the logger's shared service and
 * sends them.
 */
package ru.galrivo;

import android.os.RemoteException;

public final class LogEventBuilder {
    private final ClearcutLogger logger;
    private final byte[] payload;

    /**
     * Stays 0 if withEventCode is never called, and experimentId likewise.
     */
    private int eventCode;
    private int experimentId;

    LogEventBuilder(ClearcutLogger logger, byte[] payload) {
        this.logger = logger;
        this.payload = payload;
    }

    public final LogEventBuilder withEventCode(int eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    public final LogEventBuilder withExperimentId(int experimentId) {
        this.experimentId = experimentId;
        return this;
    }

    /**
     * Synchronized on the service that builders share. Nothing is sent while the logger is disabled.
     */
    public final void flush() {
        try {
            // The lock stops another builder's setters from interleaving between these calls and
            // the send. A RemoteException from any call skips the remaining calls and is logged,
            // not rethrown.
            if (logger.enabled) synchronized (logger.service) {
                logger.service.setLogPayload(payload);
                logger.service.setEventCode(eventCode);
                logger.service.setExperimentId(experimentId);
                logger.service.setAttributionTag(null);
                logger.service.send();
            }
        } catch (RemoteException ex) {
            LogUtil.error("Clearcut log failed", ex);
        }
    }
}
