/*
 * Carries whether the drawer's remove-ads item is shown across recreation: save reads the item's
 * visibility from the navigation menu into the bundle, and restore hands it back to the activity.
 */
package ru.galrivo;

import android.os.Bundle;

import com.google.android.material.navigation.NavigationView;

import ru.galrivo.qtccalc.MainActivity;
import ru.galrivo.qtccalc.R;

public final class StateSaver {
    private static final String REMOVE_ADS_VISIBLE = "removeAdsVisible";
    private final MainActivity activity;

    public StateSaver(MainActivity activity) {
        this.activity = activity;
    }

    public void save(Bundle state) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        state.putBoolean(REMOVE_ADS_VISIBLE, drawer.getMenu().findItem(R.id.nav_remove_ads).isVisible());
    }

    public void restore(Bundle state) {
        // With no saved value the offer is shown.
        activity.setRemoveAdsVisible(state.getBoolean(REMOVE_ADS_VISIBLE, true));
    }
}
