/*
 * Holds three ints and a float from construction and, when run, passes them unchanged to compute
 * on the target's engine, so the computation can be queued and executed later.
 */
package ru.galrivo;

final class DeferredCall implements Runnable {
    private final ResultCalculator target;

    private final int primary;
    private final int secondary;
    private final int tertiary;
    private final float scale;

    DeferredCall(ResultCalculator target, int primary, int secondary, int tertiary, float scale) {
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.scale = scale;
    }

    @Override
    public final void run() {
        // The engine is read from target when run executes, not when the call is constructed.
        target.engine.compute(primary, secondary, tertiary, scale);
    }
}
