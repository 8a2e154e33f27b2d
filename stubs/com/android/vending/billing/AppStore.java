package com.android.vending.billing;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Stand-in for the app store's billing, which can't be had here. It answers later on the main thread,
 * and unpaid: nothing is owned, no purchase is paid.
 */
public final class AppStore {
    /** Set by tests alone. */
    private static boolean paid;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void queryOwned(String product, Consumer<Boolean> answer) {
        handler.post(() -> answer.accept(paid));
    }

    public void buy(String product, Consumer<Boolean> answer) {
        handler.post(() -> answer.accept(paid));
    }
}
