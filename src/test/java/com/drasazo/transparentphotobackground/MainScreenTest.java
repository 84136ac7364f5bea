/*
 * Exercises the main activity under Robolectric with native graphics: the start state, opening
 * photos through the picker, erasing and restoring with the brush, the brush size floor, pinch
 * zoom and drag, saving, resetting, Back with the exit sheet, and the disabled ads. Most tests
 * begin with opened, which loads a 300x200 red PNG, and then send synthetic touch events built by
 * touch. Brush work finishes asynchronously, so erase and the tests wait until hole, a scan of the
 * bitmap for transparent pixels, reports the expected count. Its bounds and counts are what most
 * assertions compare.
 */
package com.drasazo.transparentphotobackground;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.InputDevice;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import app.browser.PhotoBrowserFragment;
import app.resources.IdResources;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import photopicker.dialog.PickerDialogFragment;

/** The main screen's jobs; the edits are made on a 300x200 red PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @Test
    public void start() throws Exception {
        // Without a photo the empty area shows its hint, every editing control is disabled and the
        // drawer is locked closed; the preferences must already hold theme 1, the light colour as
        // current and default colour, and the save folder under external storage.
        MainActivity a = TestApp.start(true);
        assertEquals(R.drawable.ic_menu, shadowOf(((ImageView) a.findViewById(R.id.ivLeft)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_file, shadowOf(((ImageView) a.findViewById(R.id.ivRight)).getDrawable()).getCreatedFromResId());
        assertEquals(a.getString(R.string.app_name), text(a.findViewById(R.id.tvTitle)));
        assertTrue(a.findViewById(R.id.empty).isShown());
        assertEquals(a.getString(R.string.tapToOpenPhoto), text(a.emptyText));
        for (View v : new View[] {a.sizeBar, a.eraserButton, a.zoomButton, a.resetButton, a.moreButton}) assertFalse(v.isEnabled());
        assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, a.drawerLayout.getDrawerLockMode(GravityCompat.START));
        SharedPreferences p = prefs(a);
        assertEquals(1, p.getInt("appTheme", 0));
        assertEquals(a.getColor(R.color.light), p.getInt("appColor", 0));
        assertEquals(a.getColor(R.color.light), p.getInt("appDefaultColor", 0));
        assertEquals(Environment.getExternalStorageDirectory() + "/TransparentPhotoBackground", p.getString("savedLocation", ""));
        // The window as it looks, for the README's start command.
        try (FileOutputStream out = new FileOutputStream("target/screenshot-main.png")) {
            assertTrue(TestApp.draw(a.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    @Test
    public void openPhoto() throws Exception {
        MainActivity a = TestApp.start(true);
        // Two photos are opened in turn, the first from the empty area and the second from the
        // open button, into the same activity.
        File dir = new File(a.getFilesDir(), "Camera");
        // A wide photo from the empty area: fitted to the width, centred vertically.
        open(a, a.findViewById(R.id.empty), TestApp.image(new File(dir, "wide.png"), 300, 100, Color.RED, 0));
        int w = a.contentLayout.getWidth(), h = a.contentLayout.getHeight();
        assertSame(a.bitmap, ((BitmapDrawable) a.imageView.getDrawable()).getBitmap());
        // The values compared are the layout width and height, x, size bar max and progress; a
        // 300x100 photo fills the content width w at a third of it in height, e.g. w 480 gives
        // 480x160.
        assertArrayEquals(new int[] {w, w / 3, 0, 50, 16}, new int[] {a.imageView.getLayoutParams().width,
                a.imageView.getLayoutParams().height, (int) a.imageView.getX(), a.sizeBar.getMax(), a.sizeBar.getProgress()});
        // Centred vertically within a pixel, e.g. h 600 and w 480 give y (600 - 160) / 2 = 220.
        assertEquals((h - w / 3) / 2, a.imageView.getY(), 1);
        assertFalse(a.findViewById(R.id.empty).isShown());
        assertTrue(a.transparentView.isShown() && a.tipsText.isShown() && a.sizeBar.isEnabled() && a.zoomButton.isEnabled() && a.moreButton.isEnabled());
        assertFalse(a.eraserButton.isEnabled() || a.resetButton.isEnabled());
        // A wide JPEG turned upright by EXIF, from the open button: sampled, tall, fitted to the height.
        open(a, a.openButton, TestApp.image(new File(dir, "turned.jpg"), 1200, 600, Color.BLUE, ExifInterface.ORIENTATION_ROTATE_90));
        Bitmap b = a.bitmap;
        // Rotated by 90 the 1200x600 JPEG becomes twice as tall as wide and must be sampled below
        // 1200 tall; fitted to height h it is h/2 wide, so x is (w - h/2)/2 and y 0, the backdrop
        // aligned, the size bar max half the bitmap width.
        assertTrue(b.getHeight() == 2 * b.getWidth() && b.getHeight() < 1200);
        assertEquals((w - h / 2f) / 2, a.imageView.getX(), 1);
        assertEquals(0, a.imageView.getY(), 0);
        assertEquals(a.imageView.getX(), a.transparentView.getX(), 0);
        assertEquals(b.getWidth() / 2, a.sizeBar.getMax());
    }

    @Test
    public void unreadablePhotoShowsError() throws Exception {
        MainActivity a = TestApp.start(true);
        // Text bytes under a .jpg name cannot decode, so the general error toast shows, no bitmap
        // is kept and the empty area stays visible.
        File bad = new File(a.getFilesDir(), "Camera/bad.jpg");
        bad.getParentFile().mkdirs();
        Files.write(bad.toPath(), "not a photo".getBytes());
        open(a, a.openButton, bad);
        assertEquals(a.getString(R.string.errorGeneral), ShadowToast.getTextOfLatestToast());
        assertNull(a.bitmap);
        assertTrue(a.findViewById(R.id.empty).isShown());
    }

    @Test
    public void eraseClearsTheBrushSquare() throws Exception {
        MainActivity a = opened();
        // One stroke at view point (100, 60) must clear one s-by-s square with no stray pixels;
        // its left edge is the view x scaled to bitmap pixels minus half the brush, e.g. a
        // 600-wide view gives 100*300/600 - s/2 = 50 - s/2.
        int s = a.sizeBar.getProgress();
        int[] hole = erase(a, 100, 60, 1);
        assertArrayEquals(new int[] {s, s, s * s, 0}, new int[] {hole[2] - hole[0], hole[3] - hole[1], hole[4], hole[5]});
        assertEquals(100f * 300 / a.imageView.getWidth() - s / 2f, hole[0], 1);
        // The erase must change the shown bitmap in place, mark the photo edited and enable reset.
        assertSame(a.bitmap, ((BitmapDrawable) a.imageView.getDrawable()).getBitmap());
        assertTrue(a.edited && a.resetButton.isEnabled());
        // At the corner the square stays inside the photo.
        erase(a, a.imageView.getWidth() - 1, a.imageView.getHeight() - 1, 2);
        // Brushing the bottom-right view pixel clamps the square to the last s columns and rows,
        // so the pixels just left of and just above it stay red.
        assertEquals(Color.TRANSPARENT, a.bitmap.getPixel(300 - s, 200 - s));
        assertEquals(Color.RED, a.bitmap.getPixel(300 - s - 1, 199));
        assertEquals(Color.RED, a.bitmap.getPixel(299, 200 - s - 1));
    }

    @Test
    public void restorePaintsTheOriginalBack() throws Exception {
        MainActivity a = opened();
        erase(a, 100, 60, 1);
        // Reset must switch mode to 0, after which brushing the same point paints the original
        // back until no transparent or off-red pixel remains.
        a.resetButton.performClick();
        assertEquals(0, a.mode);
        brush(a, a.imageView, 100, 60);
        TestApp.idleUntil(() -> hole(a.bitmap)[4] == 0);
        assertEquals(0, hole(a.bitmap)[5]);
    }

    @Test
    public void photosNarrowerThanTheBrushEraseAndRestoreWithinThem() throws Exception {
        MainActivity a = TestApp.start(true);
        File dir = new File(a.getFilesDir(), "Camera");
        // As wide as the smallest brush: the square spans the width, the rows above and below stay.
        open(a, a.openButton, TestApp.image(new File(dir, "narrow.png"), 8, 20, Color.RED, 0));
        int[] hole = erase(a, a.imageView.getWidth() / 2f, a.imageView.getHeight() / 2f, 1);
        assertArrayEquals(new int[] {0, 8, 0}, new int[] {hole[0], hole[2], hole[5]});
        // Narrower than the brush: it clears the whole photo, and restore paints it all back.
        open(a, a.openButton, TestApp.image(new File(dir, "small.png"), 6, 6, Color.RED, 0));
        // The 6x6 photo is smaller than the 8-pixel minimum brush, so one touch clears all 36
        // pixels, and after reset the same touch restores them all.
        brush(a, a.imageView, 3, 3);
        TestApp.idleUntil(() -> hole(a.bitmap)[4] == 36);
        a.resetButton.performClick();
        brush(a, a.imageView, 3, 3);
        TestApp.idleUntil(() -> hole(a.bitmap)[4] == 0);
    }

    @Test
    public void brushSizeComesFromTheSizeBarAndIsAtLeast8() throws Exception {
        MainActivity a = opened();
        // A tap at x 0 sets progress 0, yet the cleared square must be 8 wide with 64 pixels,
        // showing the brush never goes below 8.
        int y = a.sizeBar.getHeight() / 2;
        touch(a.sizeBar, MotionEvent.ACTION_DOWN, 0, y);
        touch(a.sizeBar, MotionEvent.ACTION_UP, 0, y);
        assertEquals(0, a.sizeBar.getProgress());
        int[] hole = erase(a, 100, 60, 1);
        assertEquals(64, hole[4]);
        assertEquals(8, hole[2] - hole[0]);
    }

    @Test
    public void zoomScalesAndMovesThePhotoWithItsBackdrop() throws Exception {
        MainActivity a = opened();
        View content = a.contentLayout;
        ImageView iv = a.imageView, back = a.transparentView;
        // The zoom button switches touches on the content area from erasing to scaling and moving.
        a.zoomButton.performClick();
        float x = iv.getX() + iv.getWidth() / 2f, y = iv.getY() + iv.getHeight() / 2f;
        // Pinch: the fingers' span doubles.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(content, MotionEvent.ACTION_DOWN, x - 20, y);
        touch(content, MotionEvent.ACTION_POINTER_DOWN | second, x - 20, y, x + 20, y);
        touch(content, MotionEvent.ACTION_MOVE, x - 40, y, x + 40, y);
        touch(content, MotionEvent.ACTION_POINTER_UP | second, x - 40, y, x + 40, y);
        touch(content, MotionEvent.ACTION_UP, x - 40, y);
        assertEquals(2, iv.getScaleX(), 0.001);
        assertEquals(2, back.getScaleY(), 0.001);
        // Drag: photo and backdrop move with the finger.
        float x0 = iv.getX(), y0 = iv.getY();
        brush(a, content, x, y, x + 15, y + 10);
        assertEquals(x0 + 15, iv.getX(), 0.01);
        assertEquals(y0 + 10, back.getY(), 0.01);
        assertEquals(iv.getX(), back.getX(), 0);
        // The eraser brings the brush back: a drag erases and moves nothing.
        a.eraserButton.performClick();
        brush(a, content, x + 15, y + 10, x + 16, y + 10);
        TestApp.idleUntil(() -> hole(a.bitmap)[4] > 0);
        // Pixel (150, 100) is the bitmap centre, still under the touched point since photo and
        // point moved together; the erasing drag must leave the photo where it was.
        assertEquals(Color.TRANSPARENT, a.bitmap.getPixel(150, 100));
        assertEquals(x0 + 15, iv.getX(), 0.01);
    }

    @Test
    public void savePhotoWritesATransparentPngAndOpensTheViewer() throws Exception {
        MainActivity a = opened();
        // The saved PNG must sit in the savedLocation folder, decode to exactly the same
        // transparent bounds and counts as the erased bitmap, and be passed to the media scanner.
        int[] hole = erase(a, 100, 60, 1);
        a.moreButton.performClick();
        menu(a.getString(R.string.savePhoto));
        TestApp.idleUntil(() -> fragment(a, PhotoBrowserFragment.class) != null);
        File saved = ((PhotoBrowserFragment) fragment(a, PhotoBrowserFragment.class)).photoFile;
        assertEquals(prefs(a).getString("savedLocation", ""), saved.getParent());
        assertArrayEquals(hole, hole(BitmapFactory.decodeFile(saved.getPath())));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        // The process is stopped and restored: the viewer comes back on the same file.
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, state);
        // A new activity set up from the saved bundle must show the viewer again on the same file.
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        TestApp.idle();
        assertEquals(saved, ((PhotoBrowserFragment) fragment(b, PhotoBrowserFragment.class)).photoFile);
    }

    @Test
    public void saveToBrokenStorageShowsTheMessage() throws Exception {
        MainActivity a = opened();
        // The save folder is placed under a regular file, so it cannot be created; the storage
        // error must show and no viewer opens.
        File notAFolder = new File(a.getFilesDir(), "file");
        Files.write(notAFolder.toPath(), new byte[1]);
        prefs(a).edit().putString("savedLocation", notAFolder + "/sub").commit();
        a.moreButton.performClick();
        menu(a.getString(R.string.savePhoto));
        TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.errorStorage), ShadowToast.getTextOfLatestToast());
        assertNull(fragment(a, PhotoBrowserFragment.class));
    }

    @Test
    public void resetAllAfterAnEditBringsTheOriginalBack() throws Exception {
        MainActivity a = opened();
        a.moreButton.performClick();
        // Before any edit the More popup holds two items; after an erase Reset all asks on a
        // sheet, and OK must close it, clear edited and leave no transparent or off-red pixel.
        assertEquals(2, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
        erase(a, 100, 60, 1);
        a.moreButton.performClick();
        menu(a.getString(R.string.resetAll));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(find(sheet.getWindow().getDecorView(), a.getString(R.string.confirmResetAll)));
        click(sheet, a.getString(R.string.ok));
        assertFalse(sheet.isShowing() || a.edited);
        assertArrayEquals(new int[] {0, 0}, new int[] {hole(a.bitmap)[4], hole(a.bitmap)[5]});
    }

    @Test
    public void backClosesTheDrawerElseAsksOrFinishes() {
        MainActivity a = TestApp.start(true);
        a.findViewById(R.id.ivLeft).performClick();
        drawer(a, true);
        a.onBackPressed();
        drawer(a, false);
        // Confirm-exit is on: the exit sheet; Cancel stays, OK exits.
        a.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(find(sheet.getWindow().getDecorView(), a.getString(R.string.confirmExitMessage)));
        click(sheet, a.getString(R.string.cancel));
        assertFalse(sheet.isShowing() || a.isFinishing());
        a.onBackPressed();
        click(ShadowDialog.getLatestDialog(), a.getString(R.string.ok));
        // OK exits but keeps confirmExit true, so the next start still asks.
        assertTrue(a.isFinishing() && prefs(a).getBoolean("confirmExit", true));
        // "Don't show again" exits and clears the setting; from then on Back just finishes.
        MainActivity b = TestApp.start(true);
        b.onBackPressed();
        click(ShadowDialog.getLatestDialog(), b.getString(R.string.dontShowThisAgain));
        assertTrue(b.isFinishing());
        assertFalse(prefs(b).getBoolean("confirmExit", true));
        // c starts after b cleared the preference, so Back finishes at once and shows nothing: the
        // latest dialog stays the one recorded before.
        MainActivity c = TestApp.start(true);
        Dialog last = ShadowDialog.getLatestDialog();
        c.onBackPressed();
        assertTrue(c.isFinishing());
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void adsLoadNothingAndShowNothing() {
        // Even after the open button has been used, the ad view stays gone, no interstitial is
        // held and its counter stays 0.
        MainActivity a = TestApp.start(true);
        AdView adView = a.findViewById(R.id.adView);
        a.openButton.performClick();
        TestApp.idle();
        assertEquals(View.GONE, adView.getVisibility());
        assertNull(a.interstitialAd);
        assertEquals(0, a.interstitialCount);
    }

    // ---- helpers ----

    private static MainActivity opened() throws Exception {
        // Each call starts a fresh activity with the 300x200 red photo that the erase arithmetic
        // in these tests assumes.
        MainActivity a = TestApp.start(true);
        open(a, a.openButton, TestApp.image(new File(a.getFilesDir(), "Camera/red.png"), 300, 200, Color.RED, 0));
        return a;
    }

    /** Taps the view, picks the file in the picker and waits out the decode behind its spinner. */
    private static void open(MainActivity a, View tap, File file) {
        // The picker must list exactly two albums; the first album and then its first grid cell
        // are tapped, so the first cell is taken to be the wanted file.
        TestApp.mediaStore(file);
        tap.performClick();
        TestApp.idle();
        View picker = fragment(a, PickerDialogFragment.class).getView();
        ListView albums = picker.findViewById(IdResources.lv);
        TestApp.idleUntil(() -> albums.getCount() == 2);
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        TestApp.idleUntil(() -> picker.findViewById(IdResources.gv) != null && ((ViewGroup) picker.findViewById(IdResources.gv)).getChildCount() > 0);
        ((ViewGroup) picker.findViewById(IdResources.gv)).getChildAt(0).performClick();
        // Right after the pick a non-cancelable loading dialog must be showing; waiting until it
        // closes means the decode has finished or failed when this returns.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing() && !shadowOf(loading).isCancelable());
        TestApp.idleUntil(() -> !loading.isShowing());
    }

    private static Fragment fragment(MainActivity a, Class<?> type) {
        // Fragments are found by their class's simple name as tag, giving null when none is
        // attached.
        return a.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    private static SharedPreferences prefs(MainActivity a) {
        // The private preferences file named after the package, the same one whose keys the tests
        // read and change.
        return a.getSharedPreferences(a.getPackageName(), Context.MODE_PRIVATE);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Calls the shown popup's item with this title. */
    private static void menu(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            // Every item with the title is invoked through the shadow's listener, and idling lets
            // its posted work run.
            if (item.getTitle().toString().equals(title)) shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        }
        TestApp.idle();
    }

    private static TextView find(View v, String text) {
        // Depth-first search over the view tree for a TextView showing exactly this text; the
        // first match wins and null means none.
        if (v instanceof TextView && text.equals(text(v))) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the dialog's row or button that shows this text. */
    private static void click(Dialog dialog, String text) {
        View v = find(dialog.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        TestApp.idle();
    }

    /** Lets the drawer move on, drawing the window, until it is open or closed. */
    private static void drawer(MainActivity a, boolean open) {
        // The drawer animates, so up to 100 rounds of idling and drawing let it settle before its
        // state is asserted.
        for (int i = 0; i < 100 && a.drawerLayout.isDrawerOpen(GravityCompat.START) != open; i++) {
            TestApp.idle();
            TestApp.draw(a.getWindow().getDecorView());
        }
        assertEquals(open, a.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** Brushes at this point of the photo view and waits for the n-th square. */
    private static int[] erase(MainActivity a, float x, float y, int n) {
        // Expects n squares of s*s pixels, with s floored at 8 to match the minimum brush, e.g.
        // progress 16 and n 2 wait for 512; overlapping squares would never reach that count.
        int s = Math.max(8, a.sizeBar.getProgress());
        brush(a, a.imageView, x, y);
        TestApp.idleUntil(() -> hole(a.bitmap)[4] == n * s * s);
        return hole(a.bitmap);
    }

    /** A finger put down, moved (to the second point if given) and lifted. */
    private static void brush(MainActivity a, View v, float x, float y, float... to) {
        // Without a target point the move stays on the start point, and the up is always sent at
        // the start point, not the end.
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, to.length > 0 ? to[0] : x, to.length > 0 ? to[1] : y);
        touch(v, MotionEvent.ACTION_UP, x, y);
        TestApp.idle();
    }

    private static void touch(View v, int action, float... xy) {
        // Builds one touchscreen event from x,y pairs with pointer ids 0 to n-1; an odd trailing
        // value is ignored, and the event is recycled after dispatch.
        int n = xy.length / 2;
        int[] ids = new int[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        MotionEvent e = MotionEvent.obtain(0, 0, action, n, ids, coords, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Transparent pixels' left, top, right, bottom and count; then the count of other non-red ones. */
    private static int[] hole(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        // Left and top start at the far edges and right and bottom at 0, so with no transparent
        // pixel the result is {w, h, 0, 0, 0, 0}; right and bottom are exclusive, e.g. a 16x16
        // hole at (42, 22) gives {42, 22, 58, 38, 256, ...}.
        int[] r = {w, h, 0, 0, 0, 0}, px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            if (Color.alpha(px[i]) != 0) {
                // Any visible pixel that is not exactly red, including partly transparent ones,
                // counts in r[5], so a nonzero value means soft edges or wrong colours.
                if (px[i] != Color.RED) r[5]++;
                continue;
            }
            r[0] = Math.min(r[0], i % w);
            r[1] = Math.min(r[1], i / w);
            r[2] = Math.max(r[2], i % w + 1);
            r[3] = Math.max(r[3], i / w + 1);
            r[4]++;
        }
        return r;
    }
}
