package b.b.k;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.callbacks.Callback;
import app.dialog.PermissionDialogFragment;
import app.image.FileThumbnailTask;
import app.image.ImageLoader;
import app.image.ImageThumbnailTask;
import app.image.VideoThumbnailTask;
import app.menu.AdShowListener;
import app.resources.ColorResources;
import app.resources.DrawableResources;
import app.resources.StringIds;

import c.c.x.dialog.ActionSheet;

import com.drasazo.transparentphotobackground.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's static helpers: preferences and theme colours, view styling, dialogs, files,
 * thumbnails, messages, permissions and ads. Every preference lives in the file named after the
 * package.
 */
public final class r {

    // ---- Preferences and theme colours ----

    /** The raw appTheme value: 0 unset, 1 light, 2 dark. */
    public static int f(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getInt("appTheme", 0);
    }

    /** True for the light theme; an unset theme counts as light. */
    public static boolean p(Activity activity) {
        return f(activity) != 2;
    }

    public static boolean o(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("fullScreen", false);
    }

    public static boolean n(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("confirmExit", true);
    }

    /** The accent colour (appColor), the light default when unset. */
    public static int b(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("appColor", c(context));
    }

    /** The default accent colour of the light theme. */
    public static int c(Context context) {
        return a(context, ColorResources.light);
    }

    /** The default accent colour of the dark theme. */
    public static int d(Context context) {
        return a(context, ColorResources.dark);
    }

    /** Resolves a colour resource id to its ARGB value. */
    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static boolean a(Activity activity, String key, boolean defaultValue) {
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void b(Activity activity, String key, boolean value) {
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void b(Activity activity, String key, int value) {
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /** The save folder (savedLocation), "" when unset. */
    public static String h(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("savedLocation", "");
    }

    // ---- View styling ----

    /** A screen or dialog root (layoutParent): white in the light theme, the accent colour in the dark one. */
    public static void a(Context context, View view) {
        boolean light = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("appTheme", 0) != 2;
        view.setBackgroundColor(light ? Color.WHITE : b(context));
    }

    /** The drawer panel. */
    public static void a(Activity activity, View view) {
        view.setBackgroundColor(p(activity) ? Color.WHITE : b((Context) activity));
    }

    /** The row container of a bottom sheet. */
    public static void a(Activity activity, LinearLayout layout) {
        layout.setBackgroundResource(p(activity) ? DrawableResources.bg_popup : DrawableResources.bg_popup_dark);
    }

    /** A header bar. */
    public static void b(Activity activity, View header) {
        header.setBackgroundColor(p(activity) ? Color.WHITE : b((Context) activity));
    }

    /** A row divider (viewLine). */
    public static void c(Context context, View line) {
        boolean light = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("appTheme", 0) != 2;
        line.setBackgroundColor(a(context, light ? ColorResources.border : ColorResources.borderDark));
    }

    /** Primary text. */
    public static void a(Activity activity, TextView textView) {
        textView.setTextColor(p(activity) ? a((Context) activity, ColorResources.text) : Color.WHITE);
    }

    /** Secondary text. */
    public static void b(Activity activity, TextView textView) {
        textView.setTextColor(a((Context) activity, p(activity) ? ColorResources.borderDark : ColorResources.border));
    }

    /** Icons: the accent colour in the light theme, white in the dark one. */
    public static void a(Activity activity, ImageView imageView) {
        imageView.setColorFilter(p(activity) ? b((Context) activity) : Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    /** The empty-state image. */
    public static void b(Activity activity, ImageView imageView) {
        imageView.setColorFilter(a((Context) activity, p(activity) ? ColorResources.border : ColorResources.borderDark), PorterDuff.Mode.SRC_IN);
    }

    /** The trailing icon of a row, in the secondary colour. */
    public static void c(Activity activity, ImageView imageView) {
        imageView.setColorFilter(a((Context) activity, p(activity) ? ColorResources.borderDark : ColorResources.border), PorterDuff.Mode.SRC_IN);
    }

    /** The accent colour whatever the theme. */
    public static void d(Activity activity, ImageView imageView) {
        imageView.setColorFilter(b((Context) activity), PorterDuff.Mode.SRC_IN);
    }

    /** Starts an animation resource on the view. */
    public static void a(Activity activity, ImageView imageView, int animRes) {
        imageView.startAnimation(AnimationUtils.loadAnimation(activity, animRes));
    }

    // ---- Dialogs ----

    /** The themed full-screen dialog of a DialogFragment; the caller sets its content. */
    public static Dialog a(Activity activity) {
        Dialog dialog = new Dialog(activity, d(activity) ? android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen : android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(p(activity) ? Color.WHITE : b((Context) activity));
        if (p(activity)) window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.getAttributes().windowAnimations = android.R.style.Animation_Translucent;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return dialog;
    }

    /** The full-screen dialog of the media viewers; the caller sets its content. */
    public static Dialog b(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
        window.getAttributes().windowAnimations = android.R.style.Animation_Translucent;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return dialog;
    }

    /** A translucent dialog for sheets and popups, with the given window-animation style. */
    public static Dialog a(Activity activity, int style) {
        Dialog dialog = new Dialog(activity, d(activity) ? android.R.style.Theme_Translucent_NoTitleBar_Fullscreen : android.R.style.Theme_Translucent_NoTitleBar);
        Window window = dialog.getWindow();
        if (!d(activity)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(p(activity) ? Color.WHITE : b((Context) activity));
            if (p(activity)) window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        window.getAttributes().windowAnimations = style;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return dialog;
    }

    /** True when the activity window is full screen. */
    public static boolean d(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /** True when no fragment with this tag is shown yet, so a second tap stacks nothing. */
    public static boolean a(FragmentManager fm, String tag) {
        return fm.findFragmentByTag(tag) == null;
    }

    // ---- Files and media ----

    /** The external storage root. */
    public static String a() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Saves the bitmap as a PNG in the save folder; returns its path, or null on failure. */
    public static String a(Activity activity, Bitmap bitmap) {
        File dir = new File(h((Context) activity));
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        file.delete();
        return null;
    }

    /** Registers the file with the media scanner. */
    public static void b(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    public static void a(File file) {
        file.delete();
    }

    /** Removes a deleted file's entry from the media store. */
    public static void c(Activity activity, File file) {
        try {
            activity.getContentResolver().delete(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shares the file through a chooser, with the media store's content uri for it. */
    public static void a(final Activity activity, File file) {
        final String type = i(b(file)) ? "*/*" : b(file);
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{type}, (path, uri) -> activity.runOnUiThread(() -> {
            if (uri == null) {
                e(activity);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(Intent.createChooser(intent, null));
            } catch (ActivityNotFoundException ex) {
                e(activity);
            }
        }));
    }

    /** Shows the file's details (folder, size, date, resolution or duration) in a sheet. */
    public static void b(Activity activity, File file) {
        StringBuilder info = new StringBuilder(String.valueOf(file.getParent())).append('\n').append(c(file)).append("  |  ").append(d(file));
        String type = b(file);
        if (type.startsWith("image")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (options.outWidth > 0) info.append('\n').append(options.outWidth).append(" x ").append(options.outHeight);
        } else if (type.startsWith("video") || type.startsWith("audio")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                if (!i(duration)) {
                    long s = Long.parseLong(duration) / 1000;
                    info.append('\n').append(s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
                }
                if (!i(artist)) info.append('\n').append(artist);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        ActionSheet sheet = new ActionSheet(activity);
        sheet.addTitle(file.getName());
        sheet.addHeader(info.toString());
        sheet.cancelText = activity.getString(StringIds.close);
        sheet.show();
    }

    /** The MIME type from the file name ("" when unknown), tested with startsWith("image") etc. */
    public static String b(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1);
        String type = ext.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "" : type;
    }

    /** The file size as text, e.g. "2.4 MB". */
    public static String c(File file) {
        long size = file.length();
        if (size < 1024) return size + " B";
        int unit = (int) (Math.log(size) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", size / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }

    /** The last-modified date as text. */
    public static String d(File file) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(file.lastModified()));
    }

    /** The rotation in degrees stored in the photo's EXIF orientation, or 0. */
    public static int h(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    // ---- Thumbnails and images ----

    /** The screen width in px. */
    public static int i(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Decodes the image with its longer side within size, turned upright by its EXIF orientation;
     * null on failure.
     */
    public static Bitmap a(String path, int size) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longer = Math.max(options.outWidth, options.outHeight);
            if (longer <= 0) return null;
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (size > 0 && longer / (options.inSampleSize * 2) >= size) options.inSampleSize *= 2;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) return null;
            float scale = size > 0 ? Math.min(1f, (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight())) : 1f;
            int rotation = h(path);
            if (scale < 1f || rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                matrix.postRotate(rotation);
                Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (turned != bitmap) bitmap.recycle();
                bitmap = turned;
            }
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The embedded artwork of a media file, else the no-thumbnail image; never null. */
    public static Bitmap c(Activity activity, String path) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            byte[] picture = retriever.getEmbeddedPicture();
            if (picture != null) bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return bitmap != null ? bitmap : BitmapFactory.decodeResource(activity.getResources(), DrawableResources.no_thumbnail_video);
    }

    /** Cache folder of audio and other-file thumbnails. */
    public static File k(Activity activity) {
        File dir = new File(activity.getCacheDir(), "thumbFile");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Cache folder of image thumbnails. */
    public static File l(Activity activity) {
        File dir = new File(activity.getCacheDir(), "thumbImage");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Cache folder of video thumbnails. */
    public static File m(Activity activity) {
        File dir = new File(activity.getCacheDir(), "thumbVideo");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Writes the bitmap as a JPEG file of that name (the callers pass name + ".jpg") in the folder. */
    public static void a(File dir, String fileName, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The thumbnail cache name of a path. */
    public static String g(String path) {
        return String.valueOf(path.hashCode());
    }

    /** Loads an image thumbnail from the cache, or builds it first. */
    public static void a(Activity activity, String name, String path, ImageView imageView) {
        File file = new File(l(activity), name + ".jpg");
        if (file.exists()) {
            ImageLoader.loadImage(activity, file, imageView, true);
        } else {
            Picasso.with(activity).cancelRequest(imageView);
            imageView.setImageResource(DrawableResources.ic_xxl_clock_gray_padding_20);
            new Thread(new ImageThumbnailTask(activity, path, name, file, imageView)).start();
        }
    }

    /** Loads an audio thumbnail (its artwork) from the cache, or builds it first. */
    public static void a(Activity activity, String name, String path, ImageView imageView, boolean noFade) {
        File file = new File(k(activity), name + ".jpg");
        loadThumbnail(activity, file, imageView, noFade, new FileThumbnailTask(activity, path, name, noFade, file, imageView));
    }

    /** Loads a video thumbnail from the cache, or builds it first. */
    public static void b(Activity activity, String name, String path, ImageView imageView, boolean noFade) {
        File file = new File(m(activity), name + ".jpg");
        loadThumbnail(activity, file, imageView, noFade, new VideoThumbnailTask(activity, path, name, noFade, file, imageView));
    }

    /** Shows the cached thumbnail file, or the clock placeholder while the task builds it. */
    private static void loadThumbnail(Activity activity, File file, ImageView imageView, boolean noFade, Runnable task) {
        if (file.exists()) {
            if (noFade) ImageLoader.loadImageNoFade(activity, file, imageView, true);
            else ImageLoader.loadImage(activity, file, imageView, true);
        } else {
            Picasso.with(activity).cancelRequest(imageView);
            imageView.setImageResource(DrawableResources.ic_xxl_clock_gray_padding_20);
            new Thread(task).start();
        }
    }

    // ---- Messages ----

    /** A short toast; safe from any thread. */
    public static void a(final Activity activity, final String message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }

    /** A long toast; safe from any thread. */
    public static void b(final Activity activity, final String message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show());
    }

    /** The generic error message. */
    public static void e(Activity activity) {
        a(activity, activity.getString(StringIds.errorGeneral));
    }

    // ---- Permissions ----

    /** Runs the callback at once when every permission is granted, else asks through the dialog. */
    public static void a(Activity activity, FragmentManager fm, boolean canCancel, String[] permissions, Callback callback) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                String tag = PermissionDialogFragment.class.getSimpleName();
                if (a(fm, tag)) new PermissionDialogFragment(canCancel, permissions, callback).show(fm, tag);
                return;
            }
        }
        callback.run();
    }

    // ---- Ads ----

    /** Loads a banner that shows itself once loaded. */
    public static void a(Activity activity, AdView adView) {
        a(activity, adView, null);
    }

    public static void a(Activity activity, AdView adView, AdListener listener) {
        adView.setAdListener(listener != null ? listener : new AdShowListener(adView));
        adView.loadAd(new AdRequest.Builder().build());
    }

    // ---- Misc ----

    /** Click feedback: a short dim that fades back. */
    public static void a(View view) {
        view.setAlpha(0.5f);
        view.animate().alpha(1f).setDuration(150).start();
    }

    public static boolean i(String s) {
        return s == null || s.isEmpty();
    }

    /** The app's name. */
    public static String e(Context context) {
        return context.getString(R.string.app_name);
    }

    /** The form-urlencoded body of the developer-id request. */
    public static String a(Context context) {
        return "package=" + context.getPackageName();
    }

    /** Opens the store's developer page, in the store app or else on the web. */
    public static void a(Context context, String devId) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + devId)));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=" + devId)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /** Clamps start so that [start, start + size] fits within [0, total]. */
    public static float a(float start, int total, float size) {
        if (start + size > total) start = total - size;
        return Math.max(0f, start);
    }
}
