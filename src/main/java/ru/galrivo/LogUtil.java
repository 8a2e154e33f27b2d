/*
 * Writes an error message and its throwable to logcat under the tag galrivo.
 */
package ru.galrivo;

import android.util.Log;

public final class LogUtil {
    public static void error(String message, Throwable throwable) {
        Log.e("galrivo", message, throwable);
    }
}
