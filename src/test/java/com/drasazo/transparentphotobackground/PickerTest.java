/*
 * Drives MainActivity under Robolectric through its open button. Each test starts the activity
 * with storage permission granted or not, fills TestApp's media store with generated one-colour
 * images, then clicks, presses back or swipes, and lets the main looper run before checking
 * fragments, dialogs, texts and pixel colours. Permission answers are faked by picking the
 * permission-request intent out of the started activities and feeding a result back through the
 * activity's shadow. Fragments are looked up by their class's simple name as tag. Pictures are
 * judged by their centre pixel within a colour tolerance, since JPEG encoding shifts colours
 * slightly.
 */
package com.drasazo.transparentphotobackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import app.browser.PickerBrowserFragment;
import app.dialog.PermissionDialogFragment;
import com.etsy.android.grid.StaggeredGridView;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import photopicker.dialog.PickerDialogFragment;

/** The storage permission dialog and the photo picker, reached from the open button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
    /**
     * Extra key under which a permission request lists its permission names and under which the
     * result echoes them; lastRequest uses it to tell permission requests apart from other started
     * intents.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    @Test
    public void permissionRefusalKeepsDialog_backCloses_retryThenGrantOpensPicker() {
        // Storage is not granted, so the open button shows the permission dialog instead of the
        // picker; the media store is empty, so a later grant opens a picker with nothing in it.
        MainActivity activity = TestApp.start(false);
        TestApp.mediaStore();
        Dialog dialog = openPermissionDialog(activity);
        assertEquals("This app needs storage permission to open and save photos.", text(dialog.getWindow().getDecorView(), R.id.tvError));
        Intent asked = lastRequest(activity);
        assertEquals(Arrays.asList(activity.permissions), Arrays.asList(asked.getStringArrayExtra(NAMES)));
        answer(activity, asked, false);
        assertTrue(dialog.isShowing());
        // Back closes the dialog without opening the picker and without finishing the activity.
        pressBack(dialog);
        assertNull(find(activity, PermissionDialogFragment.class));
        assertNull(find(activity, PickerDialogFragment.class));
        assertFalse(activity.isFinishing());

        dialog = openPermissionDialog(activity);
        Intent pending = lastRequest(activity);
        // a second request while one is open (a quick double tap) comes back empty: not a grant
        dialog.findViewById(R.id.btError).performClick();
        TestApp.idle();
        assertTrue(dialog.isShowing());
        // The first request's refusal arrives late, after the second click; the dialog must still
        // be up so the user can retry.
        answer(activity, pending, false);
        dialog.findViewById(R.id.btError).performClick();
        TestApp.idle();
        // lastRequest drains every started intent, so the request answered here is the one from
        // the click just before, not the earlier pending one.
        answer(activity, lastRequest(activity), true);
        assertNull(find(activity, PermissionDialogFragment.class));
        assertNotNull(find(activity, PickerDialogFragment.class));
    }

    @Test
    public void quickRefusalOpensAppSettings_returnWithGrantCloses() {
        MainActivity activity = TestApp.start(false);
        TestApp.mediaStore();
        Dialog dialog = openPermissionDialog(activity);
        // Two refusals in a row, with no pause between them, are treated as the system no longer
        // asking.
        answer(activity, lastRequest(activity), false);
        dialog.findViewById(R.id.btError).performClick();
        answer(activity, lastRequest(activity), false);
        pauseAndResume(activity);
        // lastRequest drained the earlier intents, so the next started one is the settings page
        // opened after the second refusal or on returning.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertTrue(dialog.isShowing());

        // The grant happens outside any permission result, as in the settings page; only the
        // resume below lets the activity notice it and swap the dialog for the picker.
        shadowOf(activity.getApplication()).grantPermissions(activity.permissions);
        pauseAndResume(activity);
        assertNull(find(activity, PermissionDialogFragment.class));
        assertNotNull(find(activity, PickerDialogFragment.class));
    }

    @Test
    public void albumsListAllPhotosThenFoldersNewestFirst_backCloses() throws Exception {
        MainActivity activity = TestApp.start(true);
        TestApp.mediaStore(image(activity, "Camera/a.jpg", 60, 40, Color.RED),
                image(activity, "Screens/b.png", 60, 40, Color.GREEN),
                image(activity, "Camera/c.jpg", 60, 40, Color.BLUE));
        // While hold is set, MediaRows.query blocks on the loader thread, so the picker's list is
        // built before any album arrives.
        TestApp.MediaRows.hold = new CountDownLatch(1);
        activity.findViewById(R.id.ibOpen).performClick();
        TestApp.idle();
        ListView list = picker(activity).findViewById(R.id.lv);
        // Once the loader thread has read the albums and posted them, the list still agrees with its adapter.
        TestApp.MediaRows.hold.countDown();
        // After release, this waits up to 10 s until the loader has posted its result to the main
        // looper but the main thread has not yet run it; the count check below falls in that
        // window.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.sleep(5);
        // Cleared so later queries in this run do not block.
        TestApp.MediaRows.hold = null;
        assertEquals(list.getCount(), list.getAdapter().getCount());
        TestApp.idleUntil(() -> list.getChildCount() == 3);
        assertEquals("Choose album", text(picker(activity), R.id.tvTitle));
        // The store serves rows in the given order as newest first, so a.jpg is newest and Camera,
        // which holds it, comes before Screens; one photo reads "1 item", not "1 items".
        assertEquals("All photos|3 items", row(list, 0));
        assertEquals("Camera|2 items", row(list, 1));
        assertEquals("Screens|1 item", row(list, 2));
        // each cover is the album's newest photo (the clock placeholder shows first)
        for (int[] cover : new int[][] {{0, Color.RED}, {2, Color.GREEN}}) {
            ImageView view = list.getChildAt(cover[0]).findViewById(R.id.iv);
            TestApp.idleUntil(() -> view.getDrawable() instanceof BitmapDrawable && near(cover[1], center(((BitmapDrawable) view.getDrawable()).getBitmap())));
        }
        pressBack(find(activity, PickerDialogFragment.class).getDialog());
        assertNull(find(activity, PickerDialogFragment.class));
    }

    @Test
    public void albumsSkipMissingFiles_noImagesShowsEmptyText() {
        MainActivity activity = TestApp.start(true);
        // The store lists a path that was never written, so the only row is skipped and no album
        // is left.
        TestApp.mediaStore(new File(activity.getFilesDir(), "Camera/gone.jpg"));
        activity.findViewById(R.id.ibOpen).performClick();
        TestApp.idle();
        View folder = picker(activity);
        // Polled because the albums are read off the main thread.
        TestApp.idleUntil(() -> "No photos found".equals(text(folder, R.id.tvEmpty)));
        assertEquals(0, ((ListView) folder.findViewById(R.id.lv)).getCount());
        assertEquals(View.VISIBLE, folder.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void photoGrid_backReturnsToAlbums_tapPicksAndMainShowsIt() throws Exception {
        MainActivity activity = TestApp.start(true);
        TestApp.mediaStore(image(activity, "Camera/a.jpg", 60, 40, Color.RED),
                image(activity, "Camera/b.jpg", 60, 40, Color.GREEN));
        // Row 1 is Camera, the only folder, which holds two photos.
        openAlbum(activity, 2);
        assertEquals("Choose photo", text(picker(activity), R.id.tvTitle));
        // Back from the grid steps back to the album list instead of closing the picker.
        pressBack(find(activity, PickerDialogFragment.class).getDialog());
        assertEquals("Choose album", text(picker(activity), R.id.tvTitle));
        assertEquals(View.VISIBLE, picker(activity).findViewById(R.id.lv).getVisibility());

        // The picker is still open, so openAlbum reuses its list; cell 1 is b.jpg, the green one.
        openAlbum(activity, 2).getChildAt(1).performClick();
        // The chosen photo reaches MainActivity asynchronously, so this polls until its bitmap is
        // set.
        TestApp.idleUntil(() -> activity.bitmap != null);
        assertNull(find(activity, PickerDialogFragment.class));
        assertTrue(near(Color.GREEN, center(activity.bitmap)));
    }

    @Test
    public void tapOnMissingPhotoSaysFileNotFound() throws Exception {
        MainActivity activity = TestApp.start(true);
        File photo = image(activity, "Camera/a.jpg", 60, 40, Color.RED);
        TestApp.mediaStore(photo);
        StaggeredGridView grid = openAlbum(activity, 1);
        // The file vanishes after the grid was built, so the tap points at a path that no longer
        // exists.
        assertTrue(photo.delete());
        grid.getChildAt(0).performClick();
        TestApp.idle();
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(activity, PickerDialogFragment.class));
        assertNull(activity.bitmap);
    }

    @Test
    public void preview_longPressOpen_zoomIcon_swipe_tapTogglesBars_info_select() throws Exception {
        MainActivity activity = TestApp.start(true);
        TestApp.mediaStore(image(activity, "Camera/a.jpg", 60, 40, Color.RED),
                image(activity, "Camera/b.jpg", 60, 40, Color.GREEN),
                image(activity, "Camera/c.jpg", 80, 50, Color.BLUE));
        // c.jpg is 80 x 50, unlike the others, so the info dialog's size can be told apart.
        StaggeredGridView grid = openAlbum(activity, 3);
        // the cell's own long-click listener (the grid has no item long-click listener)
        grid.getChildAt(0).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Open", popup.getMenu().getItem(1).getTitle());
        // The shadow hands back the popup's own listener, which is invoked as if "Open" were
        // tapped.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        TestApp.idle();
        View browser = browser(activity).getDialog().getWindow().getDecorView();
        assertEquals("1/3", text(browser, R.id.tvTitle));
        // ivLeft closes the preview.
        browser.findViewById(R.id.ivLeft).performClick();
        TestApp.idle();
        assertNull(browser(activity));

        // The zoom icon opens the preview at the tapped photo, here the second of three.
        grid.getChildAt(1).findViewById(R.id.ivZoom).performClick();
        TestApp.idle();
        browser = browser(activity).getDialog().getWindow().getDecorView();
        assertEquals("2/3 Select", text(browser, R.id.tvTitle) + " " + text(browser, R.id.tvSelect));
        ViewPager pager = browser.findViewById(R.id.viewPager);
        swipeLeft(pager);
        assertEquals("3/3", text(browser, R.id.tvTitle));

        // The pager keeps neighbouring pages as children; the current one is the child whose left
        // edge equals the pager's scroll position.
        ImageView page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i).findViewById(R.id.iv);
        }
        // Copied into a final local so the lambda below can use it.
        ImageView shown = page;
        TestApp.idleUntil(() -> shown.getDrawable() instanceof BitmapDrawable);
        assertTrue(near(Color.BLUE, center(((BitmapDrawable) shown.getDrawable()).getBitmap())));
        // A tap on the photo hides header and footer; a second tap brings them back.
        shown.performClick();
        assertEquals(View.GONE, browser.findViewById(R.id.header).getVisibility());
        assertEquals(View.GONE, browser.findViewById(R.id.footer).getVisibility());
        shown.performClick();
        assertEquals(View.VISIBLE, browser.findViewById(R.id.header).getVisibility());

        browser.findViewById(R.id.layoutInfo).performClick();
        TestApp.idle();
        // texts gathers every TextView's text in the dialog, so the name and size can be searched
        // in one string.
        Dialog info = ShadowDialog.getLatestDialog();
        String details = texts(info.getWindow().getDecorView());
        // The gathered text is the failure message, showing what the dialog held.
        assertTrue(details, info.isShowing() && details.contains("c.jpg") && details.contains("80 x 50"));
        info.dismiss();

        // Select on the single-pick path hands the photo to MainActivity
        browser.findViewById(R.id.layoutSelect).performClick();
        TestApp.idleUntil(() -> activity.bitmap != null);
        assertNull(find(activity, PickerDialogFragment.class));
        assertTrue(near(Color.BLUE, center(activity.bitmap)));
    }

    private static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        // A missing tag gives null, since casting null yields null.
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    private static View picker(MainActivity activity) {
        // Throws if the picker is not open.
        return find(activity, PickerDialogFragment.class).getView();
    }

    /** The preview opens in the photo grid's own fragment manager. */
    private static PickerBrowserFragment browser(MainActivity activity) {
        // The photo grid is taken to be the picker's second child fragment; the result is null
        // while no preview is added.
        Fragment grid = find(activity, PickerDialogFragment.class).getChildFragmentManager().getFragments().get(1);
        return (PickerBrowserFragment) grid.getChildFragmentManager().findFragmentByTag(PickerBrowserFragment.class.getSimpleName());
    }

    private static Dialog openPermissionDialog(MainActivity activity) {
        activity.findViewById(R.id.ibOpen).performClick();
        TestApp.idle();
        // Works only while storage is ungranted; otherwise no permission dialog is found and
        // getDialog fails.
        return find(activity, PermissionDialogFragment.class).getDialog();
    }

    /** The newest permission request (other started intents are dropped). */
    private static Intent lastRequest(Activity activity) {
        Intent last = null;
        // Empties the shadow's queue of started intents; gives null if none was a permission
        // request.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.hasExtra(NAMES)) last = i;
        }
        return last;
    }

    /** The system's answer to a permission request, delivered as the permission screen's result. */
    private static void answer(Activity activity, Intent request, boolean grant) {
        String[] names = request.getStringArrayExtra(NAMES);
        int[] results = new int[names.length];
        // Every permission gets the same answer: all granted or all refused.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Also grants in the shadow application, so later permission checks agree with the result.
        if (grant) shadowOf(activity.getApplication()).grantPermissions(names);
        // RESULT_OK with names and per-permission codes, in the shape of the system permission
        // screen's result.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        TestApp.idle();
    }

    /** The activity leaves the screen and comes back (permission screen, settings page). */
    private static void pauseAndResume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        // Activity's non-public performResume runs the resume callbacks as the framework does when
        // the activity returns.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "test"));
        TestApp.idle();
    }

    private static void pressBack(Dialog dialog) {
        // Both key actions are sent, since a dialog acts on back when the key comes up after a
        // tracked down.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestApp.idle();
    }

    private static ListView openAlbums(MainActivity activity, int rows) {
        activity.findViewById(R.id.ibOpen).performClick();
        TestApp.idle();
        ListView list = picker(activity).findViewById(R.id.lv);
        // Waits until the expected number of rows is laid out, not merely loaded.
        TestApp.idleUntil(() -> list.getChildCount() == rows);
        return list;
    }

    /** Taps the album of the folder (row 1) and waits for its grid. */
    private static StaggeredGridView openAlbum(MainActivity activity, int cells) {
        // Reuses an open picker's list, else opens it and waits for two rows: All photos plus one
        // folder.
        ListView list = find(activity, PickerDialogFragment.class) != null ? picker(activity).findViewById(R.id.lv) : openAlbums(activity, 2);
        // Taps row 1, the first folder below All photos.
        list.performItemClick(list.getChildAt(1), 1, 1);
        TestApp.idle();
        StaggeredGridView grid = picker(activity).findViewById(R.id.gv);
        // Waits until the album's cells are laid out.
        TestApp.idleUntil(() -> grid.getChildCount() == cells);
        return grid;
    }

    /** A finger drags the pager from right to left over most of its width; it settles as it is drawn. */
    private static void swipeLeft(View pager) {
        // All ten events share t as their down time and are 20 ms apart.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f, w = pager.getWidth();
        for (int i = 0; i <= 9; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x goes 0.9w on down, 0.8w down to 0.1w on the eight moves, and stays at 0.1w on up
            // since min(9, 8) is 8; a drag of 0.8 of the width over 180 ms.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, w * (0.9f - Math.min(i, 8) * 0.1f), y, 0));
        }
        // Drawing each round lets the scroll animation advance; the pager has settled once its
        // scroll is a whole multiple of its width.
        TestApp.idleUntil(() -> TestApp.draw(pager.getRootView()) != null && pager.getScrollX() % pager.getWidth() == 0);
    }

    private static File image(Activity activity, String path, int w, int h, int color) throws Exception {
        // Orientation 0 writes no EXIF tag; ".png" paths give PNG files, others JPEG.
        return TestApp.image(new File(activity.getFilesDir(), path), w, h, color, 0);
    }

    private static String row(ListView list, int row) {
        // Title and count joined by a bar, e.g. "Camera|2 items".
        return text(list.getChildAt(row), R.id.tvTitle) + "|" + text(list.getChildAt(row), R.id.tvCount);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String texts(View view) {
        // Depth first, each TextView's text on its own line.
        String all = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all += texts(((ViewGroup) view).getChildAt(i));
        return all;
    }

    private static int center(Bitmap bitmap) {
        // For a 60 x 40 image this reads pixel (30, 20).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean near(int expected, int actual) {
        // Sum of the red, green and blue differences must stay below 48; alpha is ignored. E.g.
        // red against (250, 3, 2) gives 5 + 3 + 2 = 10, a match.
        return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 48;
    }
}
