/*
 * Drives the LorroZo merge dialog end to end under Robolectric with native graphics. Each test
 * opens a red photo in the main activity, triggers the LorroZo item from the More popup and picks
 * a blue background from the photo picker. It then checks the layout, dragging by touch, the ratio
 * crop round trip through UCropActivity, the help sheet and saving. The helpers open and openWith
 * run that sequence and set the shared activity and background fields, which later helpers read,
 * so every test calls one of them first. Pixels are read by redrawing the dialog's decor view, so
 * colours follow the current layer positions.
 */
package com.drasazo.transparentphotobackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.browser.PhotoBrowserFragment;
import app.lorrozo.LorroZoDialog;
import app.resources.IdResources;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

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
import photopicker.folder.PhotoFragment;

/** LorroZo: the edited photo merged onto a picked background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LorroZoTest {
    /**
     * Assigned by each test through open, or directly before openWith; chooseRatio and the
     * preference and fragment lookups read it, so it is null until one of those runs.
     */
    private MainActivity activity;
    /**
     * The file the dialog was opened with as background; one test deletes it before cropping, and
     * another compares the crop intent's input URI path to it.
     */
    private File background;

    @Test
    public void mergeShowsFittedBackgroundWithDraggablePhotoOnTop() throws Exception {
        // A 400x200 background has a 2:1 ratio, so the data area must span the full width of the
        // outer layout and be exactly half as tall, e.g. 600 wide gives 300 high.
        LorroZoDialog d = open(400, 200);
        assertEquals(d.maxLayout.getWidth(), d.dataLayout.getWidth());
        assertEquals(d.maxLayout.getWidth() / 2, d.dataLayout.getHeight());
        // The photo layer is the first child of the overlay layout; its centre must show red,
        // while a point 50 pixels above the data area's centre is expected to fall outside the
        // photo and show blue.
        ImageView layer = (ImageView) d.addViewLayout.getChildAt(0);
        int[] at = centre(layer);
        assertEquals(Color.RED, pixel(d, at[0], at[1]));
        int[] bg = centre(d.dataLayout);
        assertEquals(Color.BLUE, pixel(d, bg[0], bg[1] - 50));

        // Touches go to the dialog window's decor view, so the drag passes through normal dispatch
        // down to the layer rather than calling its listener directly.
        View decor = d.dialog.getWindow().getDecorView();
        float x0 = layer.getX();
        touch(decor, MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(decor, MotionEvent.ACTION_MOVE, at[0] + 40, at[1] - 30);
        touch(decor, MotionEvent.ACTION_UP, at[0] + 40, at[1] - 30);
        // Moving 40 right and 30 up must shift the layer's x by 40 within half a pixel and carry
        // the red with it; the point 65 left of and 45 below the new centre must be uncovered
        // background again.
        assertEquals(x0 + 40, layer.getX(), 0.5f);
        assertEquals(Color.RED, pixel(d, at[0] + 40, at[1] - 30));
        assertEquals(Color.BLUE, pixel(d, at[0] - 25, at[1] + 15));
    }

    @Test
    public void undecodableBackgroundShowsError() throws Exception {
        // Builds its own activity instead of calling open, because the background must be a file
        // of text bytes that cannot decode; the parent folder is made first so the stream can be
        // created.
        activity = TestApp.start(true);
        background = new File(activity.getFilesDir(), "Camera/broken.jpg");
        background.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(background)) {
            out.write("not an image".getBytes());
        }
        // openWith is used directly, since open would wait for a drawable that never arrives;
        // instead the test waits for the first toast, expects the general error text and an empty
        // image view.
        LorroZoDialog d = openWith(background);
        TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.errorGeneral), ShadowToast.getTextOfLatestToast());
        assertEquals(null, d.imageView.getDrawable());
    }

    @Test
    public void helpsSheetShowsHowToUseAndCloses() throws Exception {
        // The help sheet is the latest dialog; its rows must read helps, how-to-use and close in
        // exactly that order, and tapping close must dismiss only the sheet while the merge dialog
        // stays showing.
        LorroZoDialog d = open(300, 300);
        d.dialog.findViewById(R.id.layoutHelps).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        List<String> texts = texts(sheet);
        assertEquals(List.of(activity.getString(R.string.helps), activity.getString(R.string.howToUse), activity.getString(R.string.close)), texts);
        row(sheet, activity.getString(R.string.close)).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(d.dialog.isShowing());
    }

    @Test
    public void ratioCropsBackgroundAndDefaultReloads() throws Exception {
        // With a 400x300 background, choosing 16:9 must start UCropActivity with that aspect ratio
        // and a maximum output size equal to the background's own 400 by 300.
        LorroZoDialog d = open(400, 300);
        Intent crop = chooseRatio(d, "16:9");
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(16f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(9f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        assertEquals(400, crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        assertEquals(300, crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        // The crop activity is really run and its result code and intent are fed back to the main
        // activity as the system would, so the dialog's result handling is exercised.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Waits until the shown bitmap has a 16:9 shape (width*9 == height*16); at 400 wide that
        // is 400x225, and the data area must follow the same ratio within one pixel.
        TestApp.idleUntil(() -> shown(d).getWidth() * 9 == shown(d).getHeight() * 16);
        assertEquals(400, shown(d).getWidth());
        assertEquals(d.dataLayout.getWidth() * 9 / 16, d.dataLayout.getHeight(), 1);

        // The default row must reload the uncropped 400x300 file without starting any activity, so
        // the height returns to 300 and the data area to 4:3.
        chooseRatio(d, activity.getString(R.string.defaultText));
        TestApp.idleUntil(() -> shown(d).getHeight() == 300);
        assertEquals(d.dataLayout.getWidth() * 3 / 4, d.dataLayout.getHeight(), 1);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cropOfVanishedBackgroundShowsError() throws Exception {
        // The background is deleted after the crop intent is built but before the crop runs, so
        // UCrop returns RESULT_ERROR; the dialog must show the general error and keep the very
        // same bitmap instance.
        LorroZoDialog d = open(400, 300);
        Bitmap before = shown(d);
        Intent crop = chooseRatio(d, "1:1");
        assertTrue(background.delete());
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        assertEquals(UCrop.RESULT_ERROR, shadowOf(cropper).getResultCode());
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        TestApp.idle();
        assertEquals(activity.getString(R.string.errorGeneral), ShadowToast.getTextOfLatestToast());
        assertEquals(before, shown(d));
    }

    @Test
    public void eachRatioRowAsksItsOwnRatioWithSizeFloor() throws Exception {
        // A 6x4 background is below the size floor, so every ratio row is expected to ask for a
        // maximum of 10 by 10, while each intent carries its own ratio and the background file as
        // input.
        LorroZoDialog d = open(6, 4);
        String[] rows = {"1:1", "1:2", "2:1", "3:4", "4:3", "9:16", "16:9"};
        for (String row : rows) {
            Intent crop = chooseRatio(d, row);
            String[] xy = row.split(":");
            // The row text is the assertion message, so a failure names the ratio that broke.
            assertEquals(row, Float.parseFloat(xy[0]), crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
            assertEquals(row, Float.parseFloat(xy[1]), crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
            assertEquals(10, crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
            assertEquals(10, crop.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            assertEquals(background.getPath(), ((android.net.Uri) crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath());
        }
    }

    @Test
    public void saveWritesCompositionScansItAndShowsIt() throws Exception {
        // Saving must open the photo viewer on the new file; the checks cover its folder, its
        // hand-off to the media scanner, a size equal to the data area, red at the centre and blue
        // at (5, 5), a corner away from the photo.
        LorroZoDialog d = open(400, 200);
        d.dialog.findViewById(R.id.layoutSave).performClick();
        TestApp.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(PhotoBrowserFragment.class.getSimpleName()) != null);
        PhotoBrowserFragment viewer = (PhotoBrowserFragment) activity.getSupportFragmentManager().findFragmentByTag(PhotoBrowserFragment.class.getSimpleName());
        File saved = viewer.photoFile;
        assertEquals(new File(b.b.k.r.h(activity)), saved.getParentFile());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        Bitmap out = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(d.dataLayout.getWidth(), out.getWidth());
        assertEquals(d.dataLayout.getHeight(), out.getHeight());
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        assertEquals(Color.BLUE, out.getPixel(5, 5));
    }

    @Test
    public void saveToUnusableFolderShowsStorageError() throws Exception {
        LorroZoDialog d = open(400, 200);
        // Created as a regular file and stored as savedLocation, so it cannot serve as a folder;
        // the save must show the storage error and open no viewer.
        File notADir = new File(activity.getFilesDir(), "file");
        assertTrue(notADir.createNewFile());
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putString("savedLocation", notADir.getPath()).commit();
        d.dialog.findViewById(R.id.layoutSave).performClick();
        TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.errorStorage), ShadowToast.getTextOfLatestToast());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag(PhotoBrowserFragment.class.getSimpleName()));
    }

    /** Opens a red 60x40 photo, then More, LorroZo and a blue background of the given size. */
    private LorroZoDialog open(int width, int height) throws Exception {
        // Each call starts a fresh activity, so tests share no state; waiting for the drawable
        // means the background has decoded, and drawing lays out and renders before any size or
        // pixel is read.
        activity = TestApp.start(true);
        background = TestApp.image(new File(activity.getFilesDir(), "Camera/bg.png"), width, height, Color.BLUE, 0);
        LorroZoDialog d = openWith(background);
        TestApp.idleUntil(() -> d.imageView.getDrawable() != null);
        TestApp.draw(d.dialog.getWindow().getDecorView());
        return d;
    }

    private LorroZoDialog openWith(File back) throws Exception {
        // Both files are registered with the media store before either picker opens, so both can
        // be listed; the photo is opened first, and the wait on the activity's bitmap makes sure
        // More is enabled with something to merge.
        File photo = TestApp.image(new File(activity.getFilesDir(), "Camera/photo.png"), 60, 40, Color.RED, 0);
        TestApp.mediaStore(photo, back);
        activity.findViewById(R.id.ibOpen).performClick();
        pick(photo);
        TestApp.idleUntil(() -> activity.bitmap != null);
        activity.findViewById(R.id.ibMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(activity.getString(R.string.lorroZo))) {
                // The shadow exposes the popup's listener, so the LorroZo item is invoked directly
                // rather than by clicking a drawn row; the second pick then takes the background.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            }
        }
        pick(back);
        // The dialog is looked up by its class's simple name as the fragment tag and drawn once so
        // its views have sizes.
        LorroZoDialog d = (LorroZoDialog) activity.getSupportFragmentManager().findFragmentByTag(LorroZoDialog.class.getSimpleName());
        TestApp.draw(d.dialog.getWindow().getDecorView());
        return d;
    }

    /** In the shown picker: the all-photos album, then the file's cell. */
    private void pick(File file) {
        // Idles first so the picker is attached, waits for albums, then clicks row 0 built by the
        // adapter, since the list may have no laid-out children yet; a file not in any grid is
        // simply not clicked.
        TestApp.idle();
        PickerDialogFragment picker = (PickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PickerDialogFragment.class.getSimpleName());
        ListView albums = picker.getView().findViewById(IdResources.lv);
        TestApp.idleUntil(() -> albums.getCount() > 0);
        albums.performItemClick(albums.getAdapter().getView(0, null, albums), 0, 0);
        TestApp.idle();
        for (Fragment f : picker.fragmentManager.getFragments()) {
            if (f instanceof PhotoFragment) {
                PhotoFragment grid = (PhotoFragment) f;
                for (int i = 0; i < grid.photos.size(); i++) {
                    if (grid.photos.get(i).file.equals(file)) grid.adapter.getView(i, null, grid.gridView).performClick();
                }
            }
        }
        TestApp.idle();
    }

    /** Ratio, then the sheet's row of that text; returns the started crop intent, if any. */
    private Intent chooseRatio(LorroZoDialog d, String text) {
        // The ratio sheet is the latest dialog; after the row click and idling, the next started
        // activity is the crop intent, or null when the row starts none, as for the default row.
        d.dialog.findViewById(R.id.layoutRatio).performClick();
        row(ShadowDialog.getLatestDialog(), text).performClick();
        TestApp.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Bitmap shown(LorroZoDialog d) {
        // Assumes the image view holds a BitmapDrawable; any other drawable makes the cast throw.
        return ((BitmapDrawable) d.imageView.getDrawable()).getBitmap();
    }

    private static List<String> texts(Dialog sheet) {
        List<String> texts = new ArrayList<>();
        ViewGroup rows = sheet.findViewById(IdResources.llAction);
        // Reads each row's text view in row order, so the list mirrors the sheet from top to
        // bottom.
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(IdResources.tv)).getText().toString());
        }
        return texts;
    }

    private static View row(Dialog sheet, String text) {
        ViewGroup rows = sheet.findViewById(IdResources.llAction);
        // Fails with the sought text as the message when no row matches; with duplicate texts the
        // first row is returned.
        int i = texts(sheet).indexOf(text);
        assertTrue(text, i >= 0);
        return rows.getChildAt(i);
    }

    /**
     * Centre in window coordinates, which match both touch and drawn-pixel coordinates of the
     * decor view, e.g. a 60x40 view at (100, 50) gives (130, 70).
     */
    private static int[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new int[] {at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    private static int pixel(LorroZoDialog d, int x, int y) {
        // Redraws the whole window on every call, so the colour reflects the latest layer
        // position.
        return TestApp.draw(d.dialog.getWindow().getDecorView()).getPixel(x, y);
    }

    private static void touch(View root, int action, float x, float y) {
        // A single-pointer event whose down and event times are both now; idling afterwards runs
        // any posted work before the next event arrives.
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        TestApp.idle();
    }
}
