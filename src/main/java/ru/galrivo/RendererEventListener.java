/*
 * Callbacks for a renderer being created, started, failed and finished, each given an ig value and
 * a string.
 */
package ru.galrivo;

import com.google.android.gms.internal.ads.ig;

public interface RendererEventListener {
    void onRendererCreated(ig type, String s);

    void onRendererFailed(ig type, String s, Throwable throwable);

    void onRendererFinished(ig type, String s);

    void onRendererStarted(ig type, String s);
}
