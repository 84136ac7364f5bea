package com.drasazo.transparentphotobackground;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/** What the tests share: the start, waiting for work, test images and a media store. */
public final class TestApp {

    /** Starts MainActivity as the app starts, with the storage permissions granted or not. */
    public static MainActivity start(boolean storageGranted) {
        Application app = RuntimeEnvironment.getApplication();
        // Runs before the activity exists, so its loader threads never make the first decode.
        firstDecode(app);
        // The device's MIME table, which Robolectric starts empty, for the types the tests use.
        for (String type : new String[] {"jpg image/jpeg", "jpeg image/jpeg", "png image/png", "mp4 video/mp4", "mp3 audio/mpeg"}) {
            // Each entry is "extension type", split at the space.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(type.split(" ")[0], type.split(" ")[1]);
        }
        if (storageGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // setup takes the activity through create, start and resume. idle then runs what those
        // steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Robolectric's native graphics set up the decoder on its first use. When the app's loader
     * threads make that first use at the same time, one waits for the other's class setup inside
     * it and the whole JVM stops (seen as a hung test run), so the test thread decodes once first.
     */
    private static void firstDecode(Application app) {
        // The flag lives as long as the class, so this decode happens once per JVM.
        if (decoded) return;
        try {
            File file = image(new File(app.getCacheDir(), "first.png"), 1, 1, 0, 0);
            // This stays false if the decode or the delete fails, so the next start tries again.
            decoded = BitmapFactory.decodeFile(file.getPath()) != null && file.delete();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean decoded;

    /** Runs what is posted to the main thread, delayed posts included. */
    public static void idle() {
        // Only posts due within 50 ms of the looper's clock run. Each call moves that clock on by
        // 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** Lets worker threads and the main thread run until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                // The real sleep gives worker threads time. The looper's clock alone would not
                // move them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass runs what was posted along with the change that met the condition.
        idle();
    }

    /** Draws the view's window into a bitmap, which also lets drawer animations move on. */
    public static Bitmap draw(View root) {
        // Floored at 1 because createBitmap throws for a zero width or height, as a view that has
        // not been laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes a one-colour JPEG (or PNG by name) with the given EXIF orientation (0 for none). */
    public static File image(File file, int width, int height, int color, int orientation) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The format is chosen by the .png suffix alone. PNG ignores the quality of 95.
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        }
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        return file;
    }

    /** Serves these images, newest first, as the device's image media store. */
    public static void mediaStore(File... images) {
        // The static list is replaced on every call and shared by all tests.
        MediaRows.rows.clear();
        for (File image : images) MediaRows.rows.add(image);
        // The provider registered under the media authority answers every media query, whatever
        // the uri.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(MediaRows.class));
    }

    /** The media store stand-in of the tests: one row per image, its folder as its album. */
    public static class MediaRows extends ContentProvider {
        static final List<File> rows = new ArrayList<>();
        /** While set, a query waits until it is counted down. */
        static volatile CountDownLatch hold;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            try {
                // Blocks the querying thread, with no time limit, until the latch is counted down.
                if (hold != null) hold.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows come out in list order, which the tests treat as newest first. Selection, its
            // arguments and sortOrder are ignored.
            for (int i = 0; i < rows.size(); i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        // Ids are 1-based list positions.
                        case MediaStore.MediaColumns._ID: row[c] = i + 1; break;
                        case MediaStore.MediaColumns.DATA: row[c] = rows.get(i).getPath(); break;
                        // The album is the name of the file's parent folder.
                        case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row[c] = rows.get(i).getParentFile().getName(); break;
                        // Any other requested column is null.
                        default: row[c] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
