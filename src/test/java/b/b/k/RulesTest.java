package b.b.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.widget.LinearLayout;

import c.c.x.dialog.ActionSheet;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The shared rules the jobs rest on: theme preference, file types, saving and decoding. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void themeIsLightUntilDarkIsStored() {
        assertTrue(r.p(activity));
        r.b(activity, "appTheme", 2);
        assertFalse(r.p(activity));
        r.b(activity, "appTheme", 1);
        assertTrue(r.p(activity));
    }

    @Test
    public void fileTypeComesFromTheName() {
        assertEquals("image/png", r.b(new File("a.PNG")));
        assertEquals("video/mp4", r.b(new File("clip.mp4")));
        assertEquals("audio/mpeg", r.b(new File("song.mp3")));
        assertEquals("", r.b(new File("notes")));
    }

    @Test
    public void savedPngKeepsTransparencyInTheSaveFolder() {
        File folder = new File(activity.getFilesDir(), "saved");
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putString("savedLocation", folder.getPath()).commit();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        bitmap.setPixel(1, 1, Color.TRANSPARENT);

        String path = r.a(activity, bitmap);

        assertEquals(folder, new File(path).getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(0, Color.alpha(saved.getPixel(1, 1)));
        assertEquals(Color.RED, saved.getPixel(0, 0));
    }

    @Test
    public void saveFailsWhenTheFolderCannotBeMade() throws Exception {
        File blocker = new File(activity.getFilesDir(), "file");
        new FileOutputStream(blocker).close();
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putString("savedLocation", blocker.getPath() + "/sub").commit();
        assertNull(r.a(activity, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void decodeIsSampledToTheLimitAndTurnedByExif() throws Exception {
        File file = new File(activity.getFilesDir(), "wide.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(800, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        Bitmap bitmap = r.a(file.getPath(), 300);

        assertNotNull(bitmap);
        assertTrue(bitmap.getHeight() <= 300);
        assertTrue(bitmap.getHeight() > bitmap.getWidth());
        assertNull(r.a(new File(activity.getFilesDir(), "missing.jpg").getPath(), 300));
    }

    @Test
    public void actionSheetAddsItsRowsAndTheCancelRow() {
        ActionSheet sheet = new ActionSheet(activity);
        sheet.addTitle("title");
        sheet.addButton("one", v -> { });
        sheet.show();
        LinearLayout container = sheet.container;
        assertEquals(3, container.getChildCount());
        assertTrue(sheet.dialog.isShowing());
        container.getChildAt(2).performClick();
        assertFalse(sheet.dialog.isShowing());
    }
}
