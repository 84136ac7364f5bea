/*
 * Robolectric tests of the main screen's drawer, covering its rows, toggles, theme and colour
 * dialogs, store links, developer-page lookup and contact row. Each test seeds the preferences
 * file named after the package, starts MainActivity through TestApp and opens the drawer by
 * tapping the header's menu icon. It then taps rows by adapter position and checks stored
 * preferences, drawn colours, started intents and toasts. Confirmation sheets are driven through
 * their llAction rows by label. Https connections made by the developer-id lookup are redirected
 * to a local server on a chosen port.
 */
package com.drasazo.transparentphotobackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.drasazo.devservice.DevIdServer;
import com.larswerkman.holocolorpicker.ColorPicker;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ThemeDialogFragment;

/**
 * NATIVE graphics mode lets TestApp.draw render real pixels, which the first test samples to check
 * the header's drawn colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {
    /**
     * The accent colours expected in appColor after choosing the light or dark theme; they must
     * match the app's colour resources.
     */
    static final int LIGHT = 0xFF2196F3, DARK = 0xFF212121;
    /**
     * Expected from both the share row and the rate row's web fallback; it embeds the test package
     * id.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.drasazo.transparentphotobackground";

    @Test
    public void listShowsHeadersItemsAndStoredToggles() {
        // commit() writes synchronously, so the values are in place before the activity reads them
        // at start.
        prefs().edit().putInt("appTheme", 2).putInt("appColor", Color.rgb(0, 128, 0)).putBoolean("fullScreen", true).putBoolean("confirmExit", false).commit();
        MainActivity activity = TestApp.start(true);
        ListView list = openDrawer(activity);
        // Ten rows including the header; the tests use 1 theme, 2 colour, 3 full screen, 4 confirm
        // exit, 5 rate, 6 share, 8 more apps, 9 contact.
        assertEquals(10, list.getCount());
        View header = row(list, 0), theme = row(list, 1), full = row(list, 3), exit = row(list, 4);
        assertEquals(View.VISIBLE, header.findViewById(R.id.rlTitle).getVisibility());
        assertEquals(activity.getString(R.string.app_name), text(header, R.id.tvTitle));
        assertEquals(activity.getString(R.string.selectTheme), text(theme, R.id.tvItem));
        assertEquals(View.VISIBLE, theme.findViewById(R.id.ivIcon).getVisibility());
        // Navigation rows show an icon and hide the checkbox; only the toggle rows show it.
        assertEquals(View.GONE, theme.findViewById(R.id.ivCheckbox).getVisibility());
        assertChecked(full, true);
        assertChecked(exit, false);
        // dark theme: the drawer takes the stored colour and white text
        assertEquals(Color.rgb(0, 128, 0), background(activity.findViewById(R.id.layoutLeft)));
        assertEquals(Color.WHITE, ((TextView) theme.findViewById(R.id.tvItem)).getCurrentTextColor());
        int[] at = new int[2];
        header.getLocationInWindow(at);
        // Samples a pixel two px inside the header row's top-left corner in a rendered frame, so
        // this checks what is drawn and not only the background value.
        assertEquals(Color.rgb(0, 128, 0), TestApp.draw(activity.getWindow().getDecorView()).getPixel(at[0] + 2, at[1] + 2));
    }

    @Test
    public void selectThemeStoresAndAppliesAtOnce() {
        MainActivity activity = TestApp.start(true);
        tapRow(activity, 1);
        Dialog dialog = ((ThemeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ThemeDialogFragment.class.getSimpleName())).getDialog();
        dialog.findViewById(R.id.rlThemeDark).performClick();
        TestApp.idle();
        assertEquals(2, prefs().getInt("appTheme", 0));
        // Choosing a theme also resets appColor to that theme's default, so a previously picked
        // colour does not survive.
        assertEquals(DARK, prefs().getInt("appColor", 0));
        assertEquals(DARK, activity.getWindow().getStatusBarColor());
        assertEquals(DARK, dialog.getWindow().getStatusBarColor());
        // The dialog root and three activity views must all recolour at once, without restarting
        // the activity.
        for (View view : new View[] {dialog.findViewById(R.id.layoutParent), activity.findViewById(R.id.header), activity.findViewById(R.id.layoutLeft), activity.findViewById(R.id.layoutParent)}) {
            assertEquals(DARK, background(view));
        }
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ivThemeDarkTick).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ivThemeLightTick).getVisibility());
        dialog.findViewById(R.id.rlThemeLight).performClick();
        TestApp.idle();
        assertEquals(1, prefs().getInt("appTheme", 0));
        assertEquals(LIGHT, prefs().getInt("appColor", 0));
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertEquals(Color.WHITE, background(activity.findViewById(R.id.layoutLeft)));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ivThemeLightTick).getVisibility());
        // The left icon of the dialog's header closes it.
        dialog.findViewById(R.id.header).findViewById(R.id.ivLeft).performClick();
        TestApp.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectColourOkStoresItCancelStoresNothing() {
        prefs().edit().putInt("appTheme", 2).commit();
        MainActivity activity = TestApp.start(true);
        tapRow(activity, 2);
        // Cancelling must write nothing, not even the colour shown when the sheet opened.
        tap(ShadowDialog.getLatestDialog(), activity.getString(R.string.cancel));
        assertFalse(prefs().contains("appColor"));
        tapRow(activity, 2);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ColorPicker picker = sheet.findViewById(R.id.colorPicker);
        int before = picker.getColor();
        // ring is 26 dp converted to px by density; the gesture presses at (c, ring) and drags to
        // (ring, c), and the test only needs the result to differ from the starting colour.
        float c = picker.getWidth() / 2f, ring = 26 * activity.getResources().getDisplayMetrics().density;
        touch(picker, MotionEvent.ACTION_DOWN, c, ring);
        touch(picker, MotionEvent.ACTION_MOVE, ring, c);
        touch(picker, MotionEvent.ACTION_UP, ring, c);
        int picked = picker.getColor();
        assertNotEquals(before, picked);
        // OK stores the picked colour and applies it at once to the status bar and three
        // backgrounds.
        tap(sheet, activity.getString(R.string.ok));
        assertEquals(picked, prefs().getInt("appColor", 0));
        assertEquals(picked, activity.getWindow().getStatusBarColor());
        for (int id : new int[] {R.id.header, R.id.layoutLeft, R.id.layoutParent}) assertEquals(picked, background(activity.findViewById(id)));
    }

    @Test
    public void fullScreenAndConfirmExitToggle() {
        MainActivity activity = TestApp.start(true);
        // One tap per toggle: full screen goes from false to true and sets FLAG_FULLSCREEN, and
        // confirm exit goes from its default true to false.
        tapRow(activity, 3);
        tapRow(activity, 4);
        ListView list = activity.findViewById(R.id.lvLeft);
        assertTrue(prefs().getBoolean("fullScreen", false));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertChecked(row(list, 3), true);
        assertFalse(prefs().getBoolean("confirmExit", true));
        assertChecked(row(list, 4), false);
        // A second tap must reverse both the stored value and the window flag.
        tapRow(activity, 3);
        assertFalse(prefs().getBoolean("fullScreen", true));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0);
        assertChecked(row(list, 3), false);
    }

    @Test
    public void rateAppOpensTheStore() {
        MainActivity activity = TestApp.start(true);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, app("com.store"));
        // With checkActivities on, starting an intent that no registered activity resolves throws,
        // so only the market intent can start here.
        shadowOf(activity.getApplication()).checkActivities(true);
        confirm(activity, 5, R.string.rateAppConfirm);
        // Only the data uri is compared; the rest of the started intent is not checked.
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rateAppWithoutStoreAppOpensTheWebPage() {
        MainActivity activity = TestApp.start(true);
        // Only the web url resolves, so the market intent fails and the browser fallback must be
        // what starts.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), app("com.browser"));
        shadowOf(activity.getApplication()).checkActivities(true);
        confirm(activity, 5, R.string.rateAppConfirm);
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareAppSharesTheStoreLink() {
        MainActivity activity = TestApp.start(true);
        confirm(activity, 6, R.string.shareAppConfirm);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsAsksTheServiceAndOpensTheDeveloperPage() throws Exception {
        MainActivity activity = TestApp.start(true);
        try (DevIdServer server = new DevIdServer()) {
            routeHttpsTo(server.port());
            confirm(activity, 8, R.string.moreAppsConfirm);
            // The answer comes back off the main thread, so the test idles until a started
            // activity appears.
            TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals("market://dev?id=Drasazo", shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            // Resetting to port 0 makes later https connections fail, so no test reaches the local
            // server by accident.
            routeHttpsTo(0);
        }
    }

    @Test
    public void moreAppsWithoutNetworkOrServiceShowsItsMessage() throws Exception {
        MainActivity activity = TestApp.start(true);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // With no active network the row must give up before any request and show errorInternet.
        shadowOf(cm).setActiveNetworkInfo(null);
        confirm(activity, 8, R.string.moreAppsConfirm);
        assertEquals(activity.getString(R.string.errorInternet), ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(connected);
        DevIdServer server = new DevIdServer();
        routeHttpsTo(server.port());
        // The server is opened only to obtain a port and then closed, so the connection is refused
        // and errorConnect must follow.
        server.close(); // the service is down
        try {
            confirm(activity, 8, R.string.moreAppsConfirm);
            TestApp.idleUntil(() -> activity.getString(R.string.errorConnect).equals(ShadowToast.getTextOfLatestToast()));
            // A failed lookup must not start any activity.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            routeHttpsTo(0);
        }
    }

    @Test
    public void contactUsOpensAnEmailChooserOrSaysNoMailApp() {
        MainActivity activity = TestApp.start(true);
        tapRow(activity, 9);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // From here no activity resolves, so the second tap's chooser start fails and the app's
        // own toast must appear instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        tapRow(activity, 9);
        assertEquals("No mail app found!", ShadowToast.getTextOfLatestToast());
    }

    static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Taps the header's menu icon and lets the drawer slide open. */
    static ListView openDrawer(MainActivity activity) {
        // Taps the icon only while the drawer is closed; an already open drawer is returned as it
        // is.
        if (!activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.findViewById(R.id.header).findViewById(R.id.ivLeft).performClick();
            // Up to 100 idle-and-draw rounds give the slide animation frames to finish; the assert
            // fails if it never opens.
            for (int i = 0; i < 100 && !activity.drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
                TestApp.idle();
                TestApp.draw(activity.getWindow().getDecorView());
            }
            assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
        return activity.findViewById(R.id.lvLeft);
    }

    static View row(ListView list, int position) {
        // getChildAt counts visible children only, so the adapter position is offset by the first
        // visible one; a row scrolled out gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static void tapRow(MainActivity activity, int position) {
        ListView list = openDrawer(activity);
        // Calls the list's item-click listener directly, with no touch events.
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        TestApp.idle();
    }

    /** Taps the drawer row, checks the confirm sheet's question and taps its OK. */
    static void confirm(MainActivity activity, int position, int question) {
        tapRow(activity, position);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The question is the tv text of the sheet's first row.
        assertEquals(activity.getString(question), text(((ViewGroup) sheet.findViewById(R.id.llAction)).getChildAt(0), R.id.tv));
        tap(sheet, activity.getString(R.string.ok));
        // OK must also dismiss the sheet.
        assertFalse(sheet.isShowing());
    }

    /** Taps the sheet row showing this text. */
    static void tap(Dialog sheet, String label) {
        ViewGroup rows = sheet.findViewById(R.id.llAction);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (label.equals(text(rows.getChildAt(i), R.id.tv))) {
                rows.getChildAt(i).performClick();
                TestApp.idle();
                return;
            }
        }
        // Fails with the missing label when no row shows it.
        throw new AssertionError("no row " + label);
    }

    static String text(View parent, int id) {
        TextView view = parent.findViewById(id); // the picker row has none
        return view == null ? null : view.getText().toString();
    }

    static int background(View view) {
        // Casts to ColorDrawable, so a view whose background is a drawable resource throws
        // ClassCastException here.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static void assertChecked(View row, boolean checked) {
        ImageView box = row.findViewById(R.id.ivCheckbox);
        assertEquals(View.VISIBLE, box.getVisibility());
        int res = checked ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_uncheck;
        // The shadow reports which drawable resource the checkbox image was created from.
        assertEquals(res, shadowOf(box.getDrawable()).getCreatedFromResId());
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event with meta state 0; down and move share this helper.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Just enough for the shadow package manager to resolve an intent to some activity.
     */
    static ResolveInfo app(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    /**
     * volatile because the handler reads it on whatever thread opens the connection.
     */
    static volatile int servicePort;
    /**
     * URL.setURLStreamHandlerFactory may be set only once per JVM and throws an Error on a second
     * call, so this flag lets later calls just change the port.
     */
    static boolean routed;

    /** Sends every https connection to the loopback stand-in at this port (0: refuse them). */
    static synchronized void routeHttpsTo(int port) {
        servicePort = port;
        if (routed) return;
        routed = true;
        // Returning null for every other protocol keeps their default handlers.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (servicePort == 0) throw new IOException("no network in tests");
                // Keeps the path and query from getFile and swaps the scheme, host and port, so
                // the request reaches the local server over plain http.
                return new URL("http", "127.0.0.1", servicePort, url.getFile()).openConnection();
            }
        });
    }
}
