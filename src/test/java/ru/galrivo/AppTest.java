/*
 * Robolectric tests of MainActivity and the helper classes. Each test gets a freshly set-up
 * activity, and the drawer helpers open the drawer, pick a menu item and let the slide finish. The
 * remaining tests call the timing, flag, logging, parcel and deferred-compute classes directly.
 * AppStore's static paid field is reset after each test, because every store answer is read from
 * it.
 */
package ru.galrivo;

import static android.os.Looper.getMainLooper;
import static android.view.Gravity.START;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.vending.billing.AppStore;
import com.google.android.gms.clearcut.LogEventService;
import com.google.android.gms.internal.ads.*;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import ru.galrivo.qtccalc.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Field initializers run once per test instance, so each test gets its own activity, created,
     * started, resumed and made visible by setup.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    private final MainActivity main = controller.setup().get();
    private final DrawerLayout drawer = main.findViewById(R.id.drawer_layout);

    @After
    public void reset() {
        // paid is static, so without this reset a paid state set by one test would carry into
        // later tests.
        ReflectionHelpers.setStaticField(AppStore.class, "paid", false);
    }

    private static Menu drawerMenu(Activity screen) {
        return ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
    }

    private static boolean removeAdsOffered(Activity screen) {
        return drawerMenu(screen).findItem(R.id.nav_remove_ads).isVisible();
    }

    /** Robolectric draws no frames: step the drawer's slide. */
    private void settle() {
        // A second of looper time is longer than any drawer slide, so the computeScroll that
        // follows moves the drawer straight to its end state.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        // Runs whatever finishing the slide posted to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    private Intent select(int id) {
        // Opening without animation makes the drawer fully open before the item is chosen.
        drawer.openDrawer(START, false);
        // Runs the item's action as a tap would; the next assertion expects that action to have
        // closed the drawer.
        drawerMenu(main).performIdentifierAction(id, 0);
        settle();
        assertFalse(drawer.isDrawerOpen(START));
        // Returns the intent the item started, or null if it started no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    private static ShadowWebView page(Intent intent) {
        // Builds the info screen from the intent and returns its web view's shadow, which records
        // loads instead of rendering them.
        Activity info = Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get();
        return shadowOf((WebView) info.findViewById(R.id.webDescription));
    }

    private String url(int id) {
        // Keeps the loaded URL from its 23rd character on, which the tests compare with the page's
        // file name.
        return page(select(id)).getLastLoadedUrl().substring(22);
    }

    /** Also the start command: prints what the screen shows. */
    @Test
    public void mainScreenOpens() {
        // The launcher intent must name MainActivity, making it the app's entry screen.
        Intent launcher = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertNotNull(((Toolbar) main.findViewById(R.id.toolbar)).getNavigationIcon());
        System.out.println(shadowOf(main.getWindow().getDecorView()).innerText());
    }

    @Test
    public void drawerOpensPages() {
        // With the default US locale both pages load their _en versions.
        assertEquals("description_en.html", url(R.id.nav_description));
        assertEquals("interpretation_en.html", url(R.id.nav_interpretation));
        // The terms page is loaded as data rather than by URL, and that data must be the
        // terms_text string.
        assertEquals(main.getString(R.string.terms_text), page(select(R.id.nav_terms)).getLastLoadDataWithBaseURL().data);
        // Under Russian the description page has no _en suffix; the locale is set back to US
        // afterwards because the default is shared by the whole run.
        Locale.setDefault(new Locale("ru"));
        assertEquals("description.html", url(R.id.nav_description));
        Locale.setDefault(Locale.US);
    }

    @Test
    public void infoScreen() {
        assertNull(page(new Intent().putExtra("type", 12)).getLastLoadedUrl());
        // This info screen has no intent extras; the loop expects sharing to behave the same on it
        // and on the main screen.
        Activity info = Robolectric.buildActivity(DescriptionActivity.class).setup().get();
        for (Activity screen : new Activity[]{main, info}) {
            shadowOf(screen).clickMenuItem(R.id.item_shared);
            // The started intent wraps the send intent under EXTRA_INTENT, as a chooser intent
            // does.
            Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            // The shared text is share_text and share_link joined by one space.
            assertEquals(main.getString(R.string.share_text) + " " + main.getString(R.string.share_link),
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
        // The home button must finish the info screen.
        shadowOf(info).clickMenuItem(android.R.id.home);
        assertTrue(info.isFinishing());
    }

    @Test
    public void drawerHidesKeyboard() {
        // Gives nestedCalc focus and shows the keyboard for it, so the drawer listener finds a
        // focused view whose window token it can use.
        View focused = main.findViewById(R.id.nestedCalc);
        shadowOf(main).setCurrentFocus(focused);
        InputMethodManager keyboard = main.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(focused, 0);
        // This open is animated, so the keyboard is hidden only after settle lets the drawer
        // report that it has opened.
        drawer.openDrawer(START);
        settle();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void bannerAndRemoveAds() {
        // The banner is the first child of ads_container.
        View banner = ((ViewGroup) main.findViewById(R.id.ads_container)).getChildAt(0);
        // With the store unpaid, the banner has a real height and the offer is visible.
        assertTrue(banner.getHeight() > 0 && removeAdsOffered(main));
        // refresh pads the content by exactly the banner height, and nestedCalc is the padded
        // content here.
        assertEquals(banner.getHeight(), main.findViewById(R.id.nestedCalc).getPaddingBottom());
        // Buying while unpaid changes nothing: the banner and the offer both stay.
        select(R.id.nav_remove_ads);
        assertTrue(banner.isShown() && removeAdsOffered(main));
        // From here AppStore answers paid, so the next purchase removes the ads.
        ReflectionHelpers.setStaticField(AppStore.class, "paid", true);
        select(R.id.nav_remove_ads);
        // After a paid purchase both the banner and the offer are hidden.
        assertFalse(banner.isShown() || removeAdsOffered(main));
    }

    @Test
    public void recreateRestoresOffer() {
        // The hidden offer must survive into a new activity created from the saved bundle.
        main.setRemoveAdsVisible(false);
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        assertFalse(removeAdsOffered(Robolectric.buildActivity(MainActivity.class).create(state).get()));
    }

    @Test
    public void rendererTimingAndFlags() {
        RendererTimer timer = new RendererTimer();
        RendererTimingListener listener = new RendererTimingListener(timer);
        FlagRegistry flags = FlagRegistry.getReader();
        FlagRegistry.Flag timing = AdFlags.RENDERER_TIMING_ENABLED;
        List<Boolean> told = new ArrayList<>();
        // told records, in order, each value the registry reports for the timing flag.
        flags.addListener(timing, told::add);
        // The flag is still off by default, so this start must not be timed.
        listener.onRendererStarted(ig.RENDERER, "");
        assertFalse(flags.getValue(timing));
        flags.setValue(timing, true);
        assertEquals(List.of(true), told);
        listener.onRendererFinished(ig.RENDERER, "");
        // Finishing without a timed start, and then starting with a null type, must both leave the
        // timer at zero.
        listener.onRendererStarted(null, "");
        assertEquals(0, timer.getStartTime() + timer.getElapsed());
        listener.onRendererStarted(ig.RENDERER, "");
        // idleFor advances SystemClock, which TimeSource reads. So the failure after 250 ms
        // records 250, and the finish 100 ms later records 350, showing that a failure does not
        // end the measurement.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        listener.onRendererFailed(ig.RENDERER, "", null);
        assertEquals(250, timer.getElapsed());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        listener.onRendererFinished(ig.RENDERER, "");
        assertEquals(350, timer.getElapsed());
        // The registry is shared for the whole run, so the flag is turned back off; listeners hear
        // this as false after the earlier true.
        flags.setValue(timing, false);
        assertEquals(List.of(true, false), told);
    }

    @Test
    public void logEvents() {
        ClearcutLogger logger = new ClearcutLogger(new LogEventService());
        // The expected line shows that flush also sends a null attribution tag when none was set.
        logger.newEvent(new byte[]{1, 2}).withEventCode(7).withExperimentId(3).flush();
        logger.enabled = false;
        // With enabled false this flush must log nothing, leaving exactly one LogEventService
        // line.
        logger.newEvent(new byte[]{9}).flush();
        assertEquals("[1, 2] code 7 experiment 3 tag null", ShadowLog.getLogsForTag("LogEventService").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("LogEventService").size());
        RemoteException failure = new RemoteException();
        // A send that throws RemoteException must not escape flush; the same exception must be
        // logged under galrivo.
        new ClearcutLogger(new LogEventService() {
            @Override
            public void send() throws RemoteException {
                throw failure;
            }
        }).newEvent(new byte[0]).flush();
        assertSame(failure, ShadowLog.getLogsForTag("galrivo").get(0).throwable);
    }

    /**
     * Writes the given ints followed by the string qtc, rewinds to the start and decodes through
     * StringHolderCreator.
     */
    private static k2 decode(int... words) {
        Parcel parcel = Parcel.obtain();
        for (int word : words) {
            parcel.writeInt(word);
        }
        parcel.writeString("qtc");
        parcel.setDataPosition(0);
        return new StringHolderCreator().createFromParcel(parcel);
    }

    @Test
    public void stringHolder() {
        // Object header 0x4F45 has extended size 28, read ending at position 8, so the end is 36.
        // Field 1 (size 4, value 5) spans 8 to 16. Field 2 has extended size 12 and holds the
        // string from 24 up to 36.
        assertEquals("qtc", decode(0xFFFF4F45, 28, 4 << 16 | 1, 5, 0xFFFF0002, 12).value);
        // The object size of 8 puts the end at 4 + 8 = 12, just after field 1, so field 2 is never
        // reached and the value stays null.
        assertNull(decode(8 << 16 | 0x4F45, 4 << 16 | 1, 5).value);
        // Size 4 puts the end at 8, but field 1 runs to 12, so decoding must throw
        // BadParcelableException.
        assertThrows(BadParcelableException.class, () -> decode(4 << 16 | 0x4F45, 4 << 16 | 1, 5));
        assertEquals(3, new StringHolderCreator().newArray(3).length);
    }

    @Test
    public void deferredCompute() {
        List<String> calls = new ArrayList<>();
        ResultCalculator calculator = new ResultCalculator((a, b, c, scale) -> calls.add("replaced"));
        calculator.computeLater(1, 2, 3, 0.5f);
        // The engine is swapped after posting, and the posted call must use the engine present
        // when the looper runs it.
        calculator.engine = (a, b, c, scale) -> calls.add(a + " " + b + " " + c + " " + scale);
        // Nothing runs until the main looper is idled.
        assertTrue(calls.isEmpty());
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("1 2 3 0.5"), calls);
    }
}
