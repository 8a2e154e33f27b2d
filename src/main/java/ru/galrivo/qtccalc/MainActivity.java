/*
 * Hosts the main screen with a toolbar, a navigation drawer and an ad banner. Drawer items either
 * start the ad-removal purchase or open DescriptionActivity with a type extra of 11, 13 or 15, and
 * every selection closes the drawer. onCreate wires the drawer toggle and listeners and restores
 * saved state. It then creates the banner controller before the purchase controller, which
 * receives it, and refreshes the banner last. onSaveInstanceState writes state through the same
 * StateSaver.
 */
package ru.galrivo.qtccalc;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import ru.galrivo.AdPurchaseController;
import ru.galrivo.AdsBannerController;
import ru.galrivo.BaseActivity;
import ru.galrivo.DrawerEvents;
import ru.galrivo.DrawerToggle;
import ru.galrivo.StateSaver;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created in onCreate before the restore step and used again in onSaveInstanceState.
     */
    private StateSaver stateSaver;

    private AdsBannerController adsController;
    private AdPurchaseController purchaseController;

    private NavigationView navigationView;

    /**
     * navigationView is looked up in onCreate, so a call made before then finds it null.
     */
    public void setRemoveAdsVisible(boolean visible) {
        navigationView.getMenu().findItem(R.id.nav_remove_ads)
                .setVisible(visible);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent = null;
        // The purchase item leaves intent null, so only the three page items start an activity. An
        // unmatched id skips the switch and just closes the drawer.
        switch (item.getItemId()) {
            case R.id.nav_remove_ads: {
                purchaseController.startPurchase();
                break;
            }

            case R.id.nav_description: {
                intent = new Intent(this, DescriptionActivity.class);
                intent.putExtra("type", 11);
                break;
            }

            case R.id.nav_interpretation: {
                intent = new Intent(this, DescriptionActivity.class);
                intent.putExtra("type", 13);
                break;
            }

            case R.id.nav_terms: {
                intent = new Intent(this, DescriptionActivity.class);
                intent.putExtra("type", 15);
                break;
            }
        }

        if (intent != null) {
            startActivity(intent);
        }

// Закрываем NavigationView
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);

        // Returns true for every id, including unmatched ones, marking the item as handled.
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        DrawerToggle drawerToggle = new DrawerToggle(
                this, drawerLayout, toolbar,
                R.string.nav_open_drawer, R.string.nav_close_drawer);
        // The toggle listens so the toolbar icon follows drawer movement. syncState then aligns
        // the icon with the drawer's current open or closed state.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(new DrawerEvents.ActivityDrawerListener(this));
        drawerToggle.syncState();

        stateSaver = new StateSaver(this);

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Restore runs only on recreation, when a Bundle exists; a fresh launch skips it.
        if (savedInstanceState != null) {
            stateSaver.restore(savedInstanceState);
        }

        // The controller gets the calculator container view and the ad container view.
        adsController = new AdsBannerController(this, findViewById(R.id.nestedCalc),
                findViewById(R.id.ads_container));
        adsController.init();

        purchaseController = new AdPurchaseController(this, adsController);
        // The purchase controller is given adsController, so the banner controller must be built
        // and initialised first.
        purchaseController.start();

        adsController.refresh();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Same share flow as DescriptionActivity: the text and link are joined by a space and
            // sent as plain text through a chooser.
            case R.id.item_shared:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                String sharedText = getString(R.string.share_text) + " " + getString(R.string.share_link);
                shareIntent.putExtra(Intent.EXTRA_TEXT, sharedText);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, getString(R.string.menu_shared)));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



    //region (Re)storing Variables ----------------------------------------------------------------------------
    @Override
    protected void onSaveInstanceState(Bundle savedState) {
        // super saves view state first. stateSaver then adds its own entries to the same Bundle,
        // which onCreate later passes to restore.
        super.onSaveInstanceState(savedState);
        stateSaver.save(savedState);
    }
    //endregion
}
