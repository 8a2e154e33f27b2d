/*
 * Holds one start time and one elapsed time, both zero until set; it only stores what callers pass
 * and computes nothing itself.
 */
package ru.galrivo;

public final class RendererTimer {
    private long startTime;
    private long elapsed;

    public void markStart(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void recordElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public long getElapsed() {
        return elapsed;
    }
}
