/*
 * Robolectric tests drive the app through its UI to check the save-folder library grid, the slide
 * and photo viewers and the video player. Each library test first calls library(), which starts
 * the activity, fills the folder and opens the library dialog, setting the fields the other
 * helpers read. The helpers tap cells, answer popup menus and bottom sheets, and drain the main
 * looper through TestApp, waiting until background loads, thumbnails and deletions finish.
 * Fragments are looked up by a tag equal to their class's simple name. Native graphics mode lets
 * bitmaps decode to real pixels, which the red checks need.
 */
package com.drasazo.transparentphotobackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.browser.FileBrowserFragment;
import app.browser.PhotoBrowserFragment;
import app.browser.SlideBrowserFragment;
import app.browser.VideoPlayerFragment;
import app.resources.DrawableResources;

import b.b.k.r;

import com.etsy.android.grid.StaggeredGridView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import photopicker.dialog.PickerDialogFragment;

/** The library of the save folder, its viewers and the player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {
    /**
     * Set by library(); the save-after-photo test sets only activity, so the other three stay null
     * there.
     */
    private MainActivity activity;
    private File folder;
    private FileBrowserFragment library;
    private StaggeredGridView grid;

    /**
     * Starts the app, writes the files into the save folder (".jpg" a red photo, a name without a
     * dot a folder, others 64 zero bytes) and opens the header's file icon.
     */
    private void library(String... names) throws IOException {
        activity = TestApp.start(true);
        // mkdirs makes sure the folder exists before any file is written into it.
        folder = new File(r.h(activity));
        folder.mkdirs();
        for (String name : names) {
            File file = new File(folder, name);
            // Only the suffix decides: "x.jpeg" does not end with ".jpg", so it gets 64 zero
            // bytes, which the unreadable-image test relies on.
            if (name.endsWith(".jpg")) TestApp.image(file, 120, 80, Color.RED, 0);
            else if (name.contains(".")) Files.write(file.toPath(), new byte[64]);
            else file.mkdirs();
        }
        // The header's right icon opens the library; the idle lets the fragment transaction run
        // before the lookup below.
        activity.findViewById(R.id.header).findViewById(R.id.ivRight).performClick();
        TestApp.idle();
        library = (FileBrowserFragment) find(activity.getSupportFragmentManager(), FileBrowserFragment.class);
        // The grid lives in the library dialog's content, not among the activity's views.
        grid = library.getDialog().findViewById(R.id.gv);
    }

    /**
     * A fragment shown under another tag, like the "viewer" in the last test, is not found and
     * null is returned.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        return fm.findFragmentByTag(type.getSimpleName());
    }

    /**
     * Maps an adapter position to a child view: with positions 3 onward on screen, position 5 is
     * child 2; a position off screen gives null.
     */
    private View cell(int position) {
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    /**
     * Goes through the grid's item-click path with the position as both position and id, then lets
     * the resulting work run.
     */
    private void tap(int position) {
        grid.performItemClick(cell(position), position, position);
        TestApp.idle();
    }

    /** The etsy grid never fires a long press from touches: its listener is called as the grid would. */
    private void longPress(int position, String item) {
        // consumed, so no item click follows it
        assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, cell(position), position, position));
        popup(item);
    }

    private SlideBrowserFragment slide() {
        return (SlideBrowserFragment) find(library.getChildFragmentManager(), SlideBrowserFragment.class);
    }

    /**
     * Where the app caches a thumbnail: the cache dir, then the named cache folder, then r.g of
     * the file's full path plus ".jpg".
     */
    private File thumb(String cache, String name) {
        return new File(activity.getCacheDir(), cache + "/" + r.g(new File(folder, name).getPath()) + ".jpg");
    }

    /**
     * Drains the main looper so any dialog or sheet the click opens exists before the next line.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        TestApp.idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * isShown also requires every ancestor to be visible, so this checks what the user actually
     * sees on that cell.
     */
    private boolean shown(int position, int id) {
        return cell(position).findViewById(id).isShown();
    }

    /** Calls the item of the latest popup menu with this title. */
    private static void popup(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            // Every item with a matching title is clicked; with no match nothing happens and the
            // looper is still drained.
            if (item.getTitle().equals(title)) shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        }
        TestApp.idle();
    }

    /** The texts of the latest sheet's rows, joined by '|'; a row named click is tapped. */
    private static String sheet(String click) {
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.llAction);
        StringBuilder texts = new StringBuilder();
        View tap = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            String text = text(rows.getChildAt(i).findViewById(R.id.tv));
            texts.append(i == 0 ? "" : "|").append(text);
            // If several rows match, the last one is tapped; with no match only the texts are
            // returned.
            if (text.equals(click)) tap = rows.getChildAt(i);
        }
        if (tap != null) tap.performClick();
        TestApp.idle();
        return texts.toString();
    }

    private static boolean red(Bitmap bitmap) {
        // Reads the centre pixel and accepts a loose red range rather than exactly 255, 0, 0, so
        // small shifts from encoding or scaling still pass.
        int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Color.red(c) > 220 && Color.green(c) < 40 && Color.blue(c) < 40;
    }

    private static int res(ImageView view) {
        // Robolectric records the resource a drawable was created from, so comparing ids tells
        // which icon a view shows without comparing pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void back(Dialog dialog) {
        // Sends only the key-up of Back; the player test sends the key-down itself first.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestApp.idle();
    }

    @Test
    public void libraryShowsMediaOfSaveFolderWithCachedThumbnails() throws Exception {
        // A photo, a video, an audio file, a text file and a folder; the text file and the folder
        // must be left out.
        library("a.jpg", "b.mp4", "c.mp3", "notes.txt", "sub");
        // Media only, in the reverse of FileComparator's order; a play icon on video and audio.
        assertEquals(3, grid.getCount());
        String[] names = {"c.mp3", "b.mp4", "a.jpg"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], library.items.get(i).file.getName());
            // i < 2 covers c.mp3 and b.mp4, the audio and video cells.
            assertEquals(i < 2, shown(i, R.id.ivPlay));
        }
        File image = thumb("thumbImage", "a.jpg"), video = thumb("thumbVideo", "b.mp4"), audio = thumb("thumbFile", "c.mp3");
        // Thumbnails are written in the background, so the test waits until all three cache files
        // exist.
        TestApp.idleUntil(() -> image.exists() && video.exists() && audio.exists());
        assertTrue(red(BitmapFactory.decodeFile(image.getPath())));
        back(library.getDialog());
        // Back closes the library dialog and removes its fragment.
        assertNull(find(activity.getSupportFragmentManager(), FileBrowserFragment.class));
    }

    @Test
    public void folderWithoutMediaShowsTheEmptyView() throws Exception {
        library("notes.txt");
        assertEquals(0, grid.getCount());
        assertTrue(library.getDialog().findViewById(R.id.empty).isShown());
    }

    @Test
    public void moreMenuTogglesFileInfoAndSelectsAll() throws Exception {
        library("a.jpg", "b.mp4");
        library.rightButton.performClick();
        popup("Show file info");
        // The toggle persists under "showFileInfo" in the preferences file named after the
        // package.
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("showFileInfo", false));
        assertTrue(shown(0, R.id.layoutInfo) && shown(1, R.id.layoutInfo));
        // Cell 0 is b.mp4, written by library() as 64 zero bytes, so its size reads "64 B".
        assertEquals("64 B", text(cell(0).findViewById(R.id.tvInfo)));
        library.rightButton.performClick();
        // Once info is shown, the menu's first item flips to the opposite action.
        assertEquals("Hide file info", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle());
        popup("Select all");
        assertEquals("2 selected", text(library.titleView));
        assertTrue(shown(0, R.id.viewSelected) && shown(1, R.id.viewSelected));
    }

    @Test
    public void selectionCountsInTitleAndDeletesSelectedFiles() throws Exception {
        library("a.jpg", "b.mp4", "c.mp3");
        // Select starts selection mode, so the plain tap that follows adds a cell instead of
        // opening it.
        longPress(0, "Select");
        tap(1);
        assertEquals("2 selected", text(library.titleView));
        // In selection mode the header buttons switch to cancel and trash.
        assertEquals(DrawableResources.ic_cancel, res(library.leftButton));
        assertEquals(DrawableResources.ic_trash, res(library.rightButton));
        // Back leaves selection mode: the title returns to Library and the marks clear.
        back(library.getDialog());
        assertEquals("Library", text(library.titleView));
        assertFalse(shown(0, R.id.viewSelected));
        longPress(0, "Select");
        // Positions 0 and 2 are c.mp3 and a.jpg in the reversed order, so b.mp4 must survive.
        tap(2);
        library.rightButton.performClick();
        assertEquals("Delete 2 items?|OK|Cancel", sheet("OK"));
        // Deletion finishes asynchronously, hence the wait on both files.
        TestApp.idleUntil(() -> !new File(folder, "c.mp3").exists() && !new File(folder, "a.jpg").exists());
        assertTrue(new File(folder, "b.mp4").exists());
        assertEquals(1, grid.getCount());
    }

    @Test
    public void longPressMenuOpensShowsInfoAndDeletes() throws Exception {
        library("a.jpg", "b.mp4");
        // Items are b.mp4 then a.jpg, so position 1 is the photo.
        longPress(1, "Info");
        String info = sheet("Close");
        // The second sheet row holds several lines: the folder path first and the 120 x 80 size of
        // the written photo last.
        assertTrue(info, info.startsWith("a.jpg|" + folder.getPath() + "\n") && info.endsWith("\n120 x 80|Close"));
        longPress(1, "Open");
        // Opening position 1 of 2 shows 2/2 in the slide viewer.
        assertEquals("2/2", text(slide().positionText));
        click(slide().getDialog(), R.id.ivLeft);
        // Position 0 is b.mp4, leaving only a.jpg.
        longPress(0, "Delete");
        assertEquals("Delete this file?|OK|Cancel", sheet("OK"));
        assertFalse(new File(folder, "b.mp4").exists());
        assertEquals(1, grid.getCount());
        assertEquals("a.jpg", library.items.get(0).file.getName());
    }

    /** The page the pager shows. */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A child sits exactly at the pager's scroll offset only when settled; mid-scroll none
            // matches and null is returned.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }

    private static void touch(View view, int action, long down, long at, float x, float y) {
        // Built with meta state 0 at the given down and event times, and recycled after dispatch
        // since it is not used again.
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger tap at x (y 5), or a double tap with this gap in ms when above 0. */
    private static void tap(View view, float x, long gap) {
        long t = SystemClock.uptimeMillis();
        // With gap 0 the step is 1 ms and the loop runs once; with gap 100 it runs at t and t +
        // 100, giving two presses 100 ms apart, each lasting 10 ms.
        for (long at = t; at <= t + gap; at += Math.max(gap, 1)) {
            touch(view, MotionEvent.ACTION_DOWN, at, at, x, 5);
            touch(view, MotionEvent.ACTION_UP, at, at + 10, x, 5);
        }
        TestApp.idle();
    }

    /** A slow finger drag from left to right across most of the view: back to the previous page. */
    private static void swipe(View view) {
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            // Twelve events 100 ms apart: a down, ten moves and an up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x runs from 0.1 to 0.9 of the width: i = 10 gives 0.1 + 0.8 = 0.9, and min keeps the
            // up at that same 0.9.
            touch(view, action, down, down + i * 100, view.getWidth() * (0.1f + 0.08f * Math.min(i, 10)), y);
        }
        // Repeated drains let work posted while the pager settles run as well.
        for (int i = 0; i < 20; i++) TestApp.idle();
    }

    private static void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs everything due in that span, which
        // drives the player's timed updates and the hiding of its controls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void slideViewerPagesTogglesBarsSharesAndDeletes() throws Exception {
        library("a.jpg", "b.mp4", "c.mp3");
        // Position 2 is a.jpg, the last of three.
        tap(2);
        SlideBrowserFragment slide = slide();
        assertEquals("3/3", text(slide.positionText));
        ImageView photo = page(slide.pager).findViewById(R.id.iv);
        // The page beside the one in view is zoomed out.
        View beside = slide.pager.getChildAt(slide.pager.getChildAt(0) == page(slide.pager) ? 1 : 0);
        assertEquals(0.85f, beside.getScaleX(), 0.001f);
        TestApp.idleUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
        assertTrue(red(((BitmapDrawable) photo.getDrawable()).getBitmap()));
        // Each tap on the photo toggles both bars.
        photo.performClick();
        assertFalse(slide.header.isShown() || slide.footer.isShown());
        photo.performClick();
        assertTrue(slide.header.isShown() && slide.footer.isShown());
        // Dragging rightwards moves back one page, to b.mp4 at 2/3.
        swipe(slide.pager);
        assertEquals("2/3", text(slide.positionText));
        File video = new File(folder, "b.mp4");
        // Share asks the media scanner for the file's uri; Robolectric's scanner records it and never answers.
        click(slide.getDialog(), R.id.layoutShare);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video.getAbsolutePath()));
        click(slide.getDialog(), R.id.layoutInfo);
        assertTrue(sheet("Close").startsWith("b.mp4|" + folder.getPath()));
        click(slide.getDialog(), R.id.layoutDelete);
        assertEquals("Delete this file?|OK|Cancel", sheet("OK"));
        assertFalse(video.exists());
        // Deleting from the slide viewer also closes it.
        assertNull(slide());
        assertEquals(2, grid.getCount());
        // The remaining items are c.mp3 then a.jpg.
        assertEquals("a.jpg", library.items.get(1).file.getName());
    }

    @Test
    public void playerPlaysPausesSkipsSeeksHidesAndReleases() throws Exception {
        // Registered before library() so the shadow player opening this path reports a 60 000 ms
        // duration and no prepare delay.
        String path = Environment.getExternalStorageDirectory() + "/TransparentPhotoBackground/b.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        library("b.mp4");
        tap(0);
        page(slide().pager).findViewById(R.id.ivPlay).performClick();
        TestApp.idle();
        VideoPlayerFragment player = (VideoPlayerFragment) find(slide().getChildFragmentManager(), VideoPlayerFragment.class);
        // No compositor here: the surface's holder tells its callbacks the surface exists, as the system would.
        for (SurfaceHolder.Callback callback : shadowOf(player.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(player.surfaceView.getHolder());
        }
        MediaPlayer mp = player.mediaPlayer;
        assertTrue(mp.isPlaying());
        // 60 000 ms shows as 01:00 and is also the seek bar's maximum.
        assertEquals("01:00", text(player.totalTimeView));
        assertEquals(60000, player.seekBar.getMax());
        idleFor(2500);
        assertEquals("00:02", text(player.currentTimeView));
        // Progress must lie within 200 of 2300, so between 2100 and 2500 ms.
        assertEquals(2300, player.seekBar.getProgress(), 200);
        player.playPauseView.performClick();
        assertFalse(mp.isPlaying());
        assertEquals(DrawableResources.ic_l_play, res(player.playPauseView));
        player.skipBackButton.performClick();
        TestApp.idle();
        // From about 2.5 s, skipping back lands on 0.
        assertEquals(0, mp.getCurrentPosition());
        // A single tap at 90% of the width; against a 60 000 maximum that is about 54 000, and the
        // bounds leave room for the bar's padding.
        tap(player.seekBar, player.seekBar.getWidth() * 0.9f, 0);
        int seeked = mp.getCurrentPosition();
        assertTrue("" + seeked, seeked > 50000 && seeked < 60000);
        player.skipNextButton.performClick();
        TestApp.idle();
        // Skipping next goes to the end, 60 000.
        assertEquals(60000, mp.getCurrentPosition());
        // A double tap on the left half skips back 10 s.
        tap(player.parentLayout, 20, 100);
        assertEquals(50000, mp.getCurrentPosition());
        idleFor(10000);
        // After 10 s without input the controls hide.
        assertEquals(View.GONE, player.controllerLayout.getVisibility());
        tap(player.parentLayout, 20, 0);
        idleFor(400);
        assertEquals(View.VISIBLE, player.controllerLayout.getVisibility());
        // A full Back press: key-down here, key-up in back().
        player.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        back(player.getDialog());
        assertNull(find(slide().getChildFragmentManager(), VideoPlayerFragment.class));
        // Closing the player clears its field, the shadow player reports END, and the activity is
        // back to portrait.
        assertNull(player.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void photoViewerAfterSaveTogglesBarsSharesShowsInfoAndDeletes() throws Exception {
        activity = TestApp.start(true);
        FragmentManager fm = activity.getSupportFragmentManager();
        // A red photo under the files dir is put into the media store so the picker can list it.
        TestApp.mediaStore(TestApp.image(new File(activity.getFilesDir(), "Camera/a.jpg"), 120, 80, Color.RED, 0));
        activity.openButton.performClick();
        TestApp.idle();
        Fragment picker = find(fm, PickerDialogFragment.class);
        ListView albums = picker.getView().findViewById(R.id.lv);
        // Albums load in the background; the test expects two rows and opens the first.
        TestApp.idleUntil(() -> albums.getCount() == 2);
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        TestApp.idle();
        ViewGroup photos = picker.getView().findViewById(R.id.gv);
        TestApp.idleUntil(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();
        // The more button is enabled only after the chosen photo has loaded.
        TestApp.idleUntil(() -> activity.moreButton.isEnabled());
        activity.moreButton.performClick();
        popup("Save photo");
        TestApp.idleUntil(() -> find(fm, PhotoBrowserFragment.class) != null);
        PhotoBrowserFragment viewer = (PhotoBrowserFragment) find(fm, PhotoBrowserFragment.class);
        // The saved file is read from the viewer, since the app picks its name.
        File saved = viewer.photoFile;
        assertEquals(saved.getName(), text(viewer.getDialog().findViewById(R.id.tvTitle)));
        TestApp.idleUntil(() -> viewer.photoView.getDrawable() instanceof BitmapDrawable);
        assertTrue(red(((BitmapDrawable) viewer.photoView.getDrawable()).getBitmap()));
        viewer.photoView.performClick();
        assertFalse(viewer.headerLayout.isShown() || viewer.footerLayout.isShown());
        viewer.photoView.performClick();
        assertTrue(viewer.headerLayout.isShown() && viewer.footerLayout.isShown());
        // The save scanned the file without a type; Share asks the scanner again with its type.
        assertFalse(ShadowMediaScannerConnection.getSavedMimeTypes().contains("image/png"));
        click(viewer.getDialog(), R.id.layoutShare);
        assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("image/png"));
        click(viewer.getDialog(), R.id.layoutInfo);
        // The path row starts with the folder from r.h(activity).
        assertTrue(sheet("Close").startsWith(saved.getName() + "|" + r.h(activity) + "\n"));
        click(viewer.getDialog(), R.id.layoutDelete);
        assertEquals("Delete this file?|OK|Cancel", sheet("OK"));
        assertFalse(saved.exists());
        assertNull(find(fm, PhotoBrowserFragment.class));
    }

    @Test
    public void unreadableImageShowsTheBrokenLinkIcon() throws Exception {
        // x.jpeg is 64 zero bytes, since only ".jpg" names get a photo, so it can't be decoded.
        library("x.jpeg");
        int broken = DrawableResources.ic_xxl_link_broken_gray_padding_20;
        ImageView thumb = cell(0).findViewById(R.id.iv);
        // Decoding fails in the background, so the test waits for the broken-link icon on the
        // thumbnail, then on the slide page.
        TestApp.idleUntil(() -> res(thumb) == broken);
        tap(0);
        ImageView page = page(slide().pager).findViewById(R.id.iv);
        TestApp.idleUntil(() -> res(page) == broken);
        // PhotoLoader's own path: the viewer that a save opens, here on the unreadable file.
        PhotoBrowserFragment viewer = new PhotoBrowserFragment(new File(folder, "x.jpeg"));
        // Shown under the tag "viewer", so find() would not see it and the local reference is
        // used.
        viewer.show(activity.getSupportFragmentManager(), "viewer");
        TestApp.idleUntil(() -> viewer.photoView != null && res(viewer.photoView) == broken);
    }
}
