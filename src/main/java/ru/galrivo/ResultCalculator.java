/*
 * Defers a compute call to the main thread: computeLater posts a DeferredCall with the arguments,
 * and the test shows the engine used is the one set when the call runs, not when it was posted.
 */
package ru.galrivo;

import android.os.Handler;
import android.os.Looper;

public final class ResultCalculator {
    public interface Engine {
        void compute(int primary, int secondary, int tertiary, float scale);
    }

    public Engine engine;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ResultCalculator(Engine engine) {
        this.engine = engine;
    }

    public void computeLater(int primary, int secondary, int tertiary, float scale) {
        handler.post(new DeferredCall(this, primary, secondary, tertiary, scale));
    }
}
