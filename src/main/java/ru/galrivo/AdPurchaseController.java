/*
 * Connects the remove_ads product to the screen. start checks whether it is already owned, and
 * startPurchase buys it. Both send the store's boolean answer to apply, which updates the offer
 * and the banner together.
 */
package ru.galrivo;

import com.android.vending.billing.AppStore;

import ru.galrivo.qtccalc.MainActivity;

public final class AdPurchaseController {
    private static final String REMOVE_ADS = "remove_ads";
    private final MainActivity activity;
    private final AdsBannerController adsController;
    private final AppStore store = new AppStore();

    public AdPurchaseController(MainActivity activity, AdsBannerController adsController) {
        this.activity = activity;
        this.adsController = adsController;
    }

    public void start() {
        store.queryOwned(REMOVE_ADS, this::apply);
    }

    public void startPurchase() {
        store.buy(REMOVE_ADS, this::apply);
    }

    private void apply(boolean adsRemoved) {
        // The offer stays visible only while ads are not removed.
        activity.setRemoveAdsVisible(!adsRemoved);
        adsController.setAdsRemoved(adsRemoved);
    }
}
