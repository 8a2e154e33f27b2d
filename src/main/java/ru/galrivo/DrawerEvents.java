/*
 * Provides a drawer listener that closes the soft keyboard once a drawer has finished opening,
 * using whichever view has focus in the activity.
 */
package ru.galrivo;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerEvents {
    public static class ActivityDrawerListener extends DrawerLayout.SimpleDrawerListener {
        private final Activity activity;

        public ActivityDrawerListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            View focused = activity.getCurrentFocus();
            // With no focused view there is no window token to pass, so the keyboard is left
            // alone.
            if (focused != null) {
                activity.getSystemService(InputMethodManager.class).hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }
}
