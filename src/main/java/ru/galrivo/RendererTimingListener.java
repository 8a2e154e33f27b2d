/*
 * Measures how long rendering takes. A start event stores the current time in the shared timer,
 * and a later finish or failure event records the time elapsed since that start. Each handler acts
 * only when the timing flag is on and the event type matches; created events are ignored.
 */
package ru.galrivo;

import com.google.android.gms.internal.ads.ig;

public final class RendererTimingListener implements RendererEventListener {
    private final RendererTimer rendererTimer;

    RendererTimingListener(RendererTimer rendererTimer) {
        this.rendererTimer = rendererTimer;
    }

    @Override
    public final void onRendererCreated(ig type, String s) {

    }

    @Override
    public final void onRendererFailed(ig type, String s, Throwable throwable) {
        // A start time of 0 means no start was marked, so nothing is recorded. For example, a
        // start at 1000 followed by a failure at 1450 records 450.
        if (FlagRegistry.getReader().getValue(AdFlags.RENDERER_TIMING_ENABLED) && ig.RENDERER == type && this.rendererTimer.getStartTime() != 0L) {
            this.rendererTimer.recordElapsed(TimeSource.getInstance().now() - this.rendererTimer.getStartTime());
        }

    }

    @Override
    public final void onRendererFinished(ig type, String s) {
        if (FlagRegistry.getReader().getValue(AdFlags.RENDERER_TIMING_ENABLED) && ig.RENDERER == type && this.rendererTimer.getStartTime() != 0L) {
            // The start time is not cleared here, so a second finish after one start measures from
            // that same start.
            this.rendererTimer.recordElapsed(TimeSource.getInstance().now() - this.rendererTimer.getStartTime());
        }

    }

    @Override
    public final void onRendererStarted(ig type, String s) {
        if (FlagRegistry.getReader().getValue(AdFlags.RENDERER_TIMING_ENABLED) && ig.RENDERER == type) {
            this.rendererTimer.markStart(TimeSource.getInstance().now());
        }

    }
}
