/*
 * Hosts a photo-editing screen where a photo picked from a dialog is decoded on a worker thread,
 * downsampled and rotated, then handed to showBitmap on the UI thread. showBitmap fits the photo
 * into the content area, resets the edit state and installs the touch listener. Each finger move
 * starts a CropTask on originalBitmap and the working bitmap with the current mode, and onCropped
 * writes the result back to both the view and the bitmap field, so later moves build on earlier
 * ones. The toolbar buttons switch between mode 1, mode 0 and a zoom touch handler, and the More
 * menu saves, merges or resets the photo. Ads load in onResume, and onBackPressed can ask for
 * confirmation before finishing.
 */
package com.drasazo.transparentphotobackground;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import b.b.k.r;

import app.menu.AnimationResources;
import app.menu.ColorResources;
import app.menu.DrawableResources;
import app.menu.DrawerItemClickListener;
import app.menu.ExitClickListener;
import app.menu.FinishClickListener;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringIds;
import app.menu.StyleRes;
import app.menu2.MenuAdapter;
import app.callbacks.Callback;
import app.callbacks.Marker;
import app.callbacks.Tag;
import photopicker.dialog.PickerDialogFragment;
import c.c.v.l.model.FileEntry;
import app.browser.PhotoBrowserFragment;
import c.c.menu.MenuItem2;
import app.util2.ToolbarUtils;
import c.c.x.dialog.ActionSheet;
import c.c.x.dialog.CloseDialogListener;
import c.c.x.dialog.LoadingDialog;
import c.c.x.dialog.ProgressDialogHolder;
import app.ui.ActivityHolder;
import app.ui.DrawerOpenListener;
import app.ui.SaveClickListener;
import app.lorrozo.LorroZoDialog;
import app.gradient.GradientCircle;
import app.ui.crop.CropTask;
import app.photo.editor.zoom.Dialogs;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for every toolbar button and the empty placeholder, and as the
 * crop callback, so all edit state lives in the public fields below and is shared with the static
 * showBitmap and the anonymous listeners.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener, CropTask.OnCropListener {

    /**
     * Alias of this, used inside anonymous classes where this would mean the inner object.
     */
    public Activity activity = this;
    public ImageView imageView, transparentView;
    public TextView emptyText, tipsText;
    public SeekBar sizeBar;
    public ImageButton openButton, eraserButton, zoomButton, resetButton, moreButton;
    public DrawerLayout drawerLayout;
    /**
     * Path of the last picked photo, written on the UI thread before the decode thread starts and
     * read back by that thread.
     */
    public String photoPath = "";
    public static int requestCode = 1;
    /**
     * Passed to the permission request made when Open is tapped on Android M and later without
     * both grants.
     */
    public final String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * bitmap is the working image that each CropTask reads and onCropped replaces; originalBitmap
     * is the copy made in showBitmap, used for touch-to-pixel mapping and as the source for Reset
     * all.
     */
    public Bitmap bitmap, originalBitmap;
    /**
     * Start at -1, the value the move handler checks for before doing any work.
     */
    public float touchX = -1, touchY = -1;
    /**
     * mode is passed to every CropTask; showBitmap sets both to 1, Reset sets mode to 0 and the
     * eraser button restores defaultMode.
     */
    public int mode = 1, defaultMode = 1;
    /**
     * Left and top offsets of the image views inside contentLayout, set by showBitmap to centre
     * the photo along its shorter fit.
     */
    public float offsetX = 0, offsetY = 0;
    public View contentLayout;
    /**
     * Both become true on the first finger lift; touched decides whether Zoom enables Reset, and
     * edited adds Reset all to the More menu.
     */
    public boolean touched = false, edited = false;
    /**
     * Counts calls to showInterstitial made while an ad was loaded; it is never reset.
     */
    public int interstitialCount = 0;
    public InterstitialAd interstitialAd;

    /**
     * Restyles the layout, placeholder, size label and toolbar buttons through r's helpers, and
     * colours the size bar with values chosen by r.p's result; it reads sizeBar and the buttons,
     * so it must run after onCreate has looked them up.
     */
    public final void applyTheme() {
        r.a((Context) activity, (View) findViewById(R.id.layoutParent));
        r.b(activity, (ImageView) findViewById(R.id.ivEmpty));
        r.b(activity, emptyText);
        r.a(activity, (TextView) findViewById(R.id.tvSize));
        Drawable thumb = sizeBar.getThumb();
        thumb.setColorFilter(r.p(activity) ? r.b((Context) activity) : Color.WHITE, PorterDuff.Mode.SRC_IN);
        // setTint and setProgressTintList exist only from Lollipop, so older devices keep the
        // default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sizeBar.getProgressDrawable().setTint(r.a((Context) activity, r.p(activity) ? ColorResources.border : ColorResources.borderDark));
            sizeBar.setProgressTintList(ColorStateList.valueOf(r.p(activity) ? r.b((Context) activity) : Color.WHITE));
        }
        r.a(activity, openButton);
        r.a(activity, eraserButton);
        r.a(activity, zoomButton);
        r.a(activity, resetButton);
        r.a(activity, moreButton);
    }

    public final void showInterstitial() {
        // Only counts and shows once the interstitial has finished loading
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // Shows on the first and fourth loaded calls: count 0 shows and becomes 1, counts 1
            // and 2 only increment, count 3 shows, and from 4 on nothing is shown again.
            if (interstitialCount == 0 || interstitialCount == 3) {
                interstitialAd.show();
            }
            interstitialCount++;
        }
    }

    @Override
    public void onCropped(CropTask task) {
        // Runs after each CropTask; storing task.result in bitmap makes the next task start from
        // this result rather than from the photo before the last stroke.
        imageView.setImageBitmap(task.result);
        bitmap = task.result;
    }

    /**
     * Needs contentLayout to be laid out already, since every size and offset below comes from its
     * width and height.
     */
    public static void showBitmap(MainActivity activity, Bitmap bitmap) {
        ToolbarUtils.fitAspectRatio(activity.contentLayout.getWidth(), activity.contentLayout.getHeight(),
                bitmap.getWidth(), bitmap.getHeight(), activity.imageView);
        ToolbarUtils.fitAspectRatio(activity.contentLayout.getWidth(), activity.contentLayout.getHeight(),
                bitmap.getWidth(), bitmap.getHeight(), activity.transparentView);
        activity.imageView.setImageBitmap(bitmap);
        activity.bitmap = bitmap;
        // Keeps a separate bitmap as the reference for later strokes and for Reset all, while
        // bitmap itself becomes the one that edits replace.
        activity.originalBitmap = Bitmap.createBitmap(bitmap);
        int maxSize;
        // The size bar range depends on the shorter side: a 1200 by 800 photo gives maxSize 800, a
        // bar maximum of 400 and a starting brush of 133.
        if (activity.originalBitmap.getWidth() > activity.originalBitmap.getHeight()) {
            maxSize = activity.originalBitmap.getHeight();
        } else {
            maxSize = activity.originalBitmap.getWidth();
        }
        activity.sizeBar.setMax(maxSize / 2);
        activity.sizeBar.setProgress(maxSize / 6);
        // A new photo always starts in mode 1 with the eraser button disabled, marking it as the
        // active tool, and Reset disabled until a stroke ends.
        activity.mode = 1;
        activity.defaultMode = 1;
        if (activity.findViewById(R.id.empty).getVisibility() == View.VISIBLE) {
            activity.findViewById(R.id.empty).setVisibility(View.GONE);
        }
        if (activity.imageView.getVisibility() == View.GONE) {
            activity.imageView.setVisibility(View.VISIBLE);
        }
        if (activity.transparentView.getVisibility() == View.GONE) {
            activity.transparentView.setVisibility(View.VISIBLE);
        }
        activity.touched = false;
        activity.edited = false;
        activity.tipsText.setText(activity.getString(R.string.tipsChangeEffects));
        activity.tipsText.setVisibility(View.VISIBLE);
        activity.sizeBar.setEnabled(true);
        activity.eraserButton.setEnabled(false);
        activity.zoomButton.setEnabled(true);
        activity.resetButton.setEnabled(false);
        activity.moreButton.setEnabled(true);
        // Both scales must differ from 1 for the zoom to be undone; views scaled on only one axis
        // keep their scale.
        if (activity.imageView.getScaleX() != 1 && activity.imageView.getScaleY() != 1) {
            activity.imageView.setScaleX(1);
            activity.imageView.setScaleY(1);
            activity.transparentView.setScaleX(1);
            activity.transparentView.setScaleY(1);
        }
        int imageViewWidth = activity.contentLayout.getWidth();
        int imageViewHeight = activity.contentLayout.getHeight();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float imageViewRatio = (float) imageViewWidth / (float) imageViewHeight;
        float bitmapRatio = (float) bitmapWidth / (float) bitmapHeight;
        // A photo wider in ratio than the area fills the width and gets no left offset; otherwise
        // its fitted width is centred, e.g. area 1080 by 1600 and photo 800 by 1200 gives w =
        // 1600/1200*800 = 1066 and offsetX = (1080-1066)/2 = 7.
        if (imageViewRatio < bitmapRatio) {
            activity.offsetX = 0;
        } else {
            int w = (int) (((float) imageViewHeight / (float) bitmapHeight) * (float) bitmapWidth);
            activity.offsetX = ((int) imageViewWidth - w) / 2;
        }
        if (activity.imageView.getX() != activity.offsetX) {
            activity.imageView.setX(activity.offsetX);
            activity.transparentView.setX(activity.offsetX);
        }
        // The same measures are read again for the vertical offset: area 1080 by 1600 with a 1200
        // by 800 photo gives ratios 0.675 and 1.5, so h = 1080/1200*800 = 720 and offsetY =
        // (1600-720)/2 = 440.
        imageViewWidth = activity.contentLayout.getWidth();
        imageViewHeight = activity.contentLayout.getHeight();
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        imageViewRatio = (float) imageViewWidth / (float) imageViewHeight;
        bitmapRatio = (float) bitmapWidth / (float) bitmapHeight;
        if (imageViewRatio < bitmapRatio) {
            int h = (int) (((float) imageViewWidth / (float) bitmapWidth) * (float) bitmapHeight);
            activity.offsetY = ((int) imageViewHeight - h) / 2;
        } else {
            activity.offsetY = 0;
        }
        if (activity.imageView.getY() != activity.offsetY) {
            activity.imageView.setY(activity.offsetY);
            activity.transparentView.setY(activity.offsetY);
        }
        // Reinstalls the stroke listener, which also replaces a zoom handler left on imageView
        // from before.
        activity.setTouchListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When r.f returns 0, writes first-run defaults: appTheme 1 and the same colour, picked by
        // r.p's result, under both appColor and appDefaultColor.
        if (r.f(activity) == 0) {
            r.b(activity, "appTheme", 1);
            int color = r.p(activity) ? r.a((Context) activity, ColorResources.light) :
                    r.a((Context) activity, ColorResources.dark);
            r.b(activity, "appColor", color);
            r.b(activity, "appDefaultColor", color);
        }
        // Fullscreen is applied before setContentView, when r.o's result is true.
        if (r.o(activity)) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Status bar colouring needs Lollipop, and the light status bar flag needs Marshmallow; it
        // is set only together with the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (r.p(activity)) {
                window.setStatusBarColor(Color.WHITE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } else {
                window.setStatusBarColor(r.b((Context) activity));
            }
        }
        // Built from r.a()'s path plus a fixed folder name and written to the app's private
        // preferences with a synchronous commit.
        String savedLocation = r.a() + File.separator + "TransparentPhotoBackground";
        // Store the default save folder only when none is set yet
        if (r.i(r.h((Context) activity))) {
            SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
            editor.putString("savedLocation", savedLocation);
            editor.commit();
        }
        // The layout must be inflated before any of the lookups below, which would otherwise
        // return null.
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        contentLayout = findViewById(R.id.layoutContent);
        imageView = (ImageView) findViewById(R.id.iv);
        transparentView = (ImageView) findViewById(R.id.ivTransparent);
        emptyText = (TextView) findViewById(R.id.tvEmpty);
        tipsText = (TextView) findViewById(R.id.tvTips);
        sizeBar = (SeekBar) findViewById(R.id.seekSize);
        openButton = (ImageButton) findViewById(R.id.ibOpen);
        eraserButton = (ImageButton) findViewById(R.id.ibEraser);
        zoomButton = (ImageButton) findViewById(R.id.ibZoom);
        resetButton = (ImageButton) findViewById(R.id.ibReset);
        moreButton = (ImageButton) findViewById(R.id.ibMore);
        View header = findViewById(R.id.header);
        DrawerOpenListener drawerOpenListener = new DrawerOpenListener(this);
        SaveClickListener saveClickListener = new SaveClickListener(this);
        ImageView leftIcon = (ImageView) header.findViewById(IdResources.ivLeft);
        ImageView rightIcon = (ImageView) header.findViewById(IdResources.ivRight);
        TextView titleText = (TextView) header.findViewById(IdResources.tvTitle);
        r.b(activity, header);
        r.a(activity, leftIcon);
        r.a(activity, rightIcon);
        r.a(activity, titleText);
        leftIcon.setImageResource(R.drawable.ic_menu);
        leftIcon.setOnClickListener(drawerOpenListener);
        rightIcon.setImageResource(R.drawable.ic_file);
        rightIcon.setOnClickListener(saveClickListener);
        titleText.setText(r.e((Context) activity));
        // Locked closed, so swiping cannot open the drawer; the header's left icon gets
        // DrawerOpenListener instead.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        emptyText.setText(getString(R.string.tapToOpenPhoto));
        // Editing controls stay disabled until showBitmap enables them for a loaded photo; only
        // Open and the placeholder work at first.
        sizeBar.setEnabled(false);
        eraserButton.setEnabled(false);
        zoomButton.setEnabled(false);
        resetButton.setEnabled(false);
        moreButton.setEnabled(false);
        // Runs after the lookups above because it styles sizeBar and the toolbar buttons.
        applyTheme();
        openButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        findViewById(R.id.empty).setOnClickListener(this);
        View leftLayout = findViewById(R.id.layoutLeft);
        View headerView = findViewById(R.id.header);
        ThemeChangeListener themeListener = new ThemeChangeListener() {};
        MenuListener menuListener = new MenuListener() {};
        r.a(this, leftLayout);
        // Drawer entries in display order; the first and the developer entry use icon 0 and a true
        // fourth argument, and the full-screen and exit entries carry the current results of r.o
        // and r.n.
        ArrayList<MenuItem2> list = new ArrayList<>();
        list.add(new MenuItem2(0, r.e((Context) this), "", true, false, false, false));
        list.add(new MenuItem2(DrawableResources.ic_heart, getString(StringIds.selectTheme), "", false, false, false, false));
        list.add(new MenuItem2(DrawableResources.ic_color, getString(StringIds.selectColor), "", false, false, false, false));
        list.add(new MenuItem2(DrawableResources.ic_expand, getString(StringIds.fullScreen), "", false, false, true, r.o(this)));
        list.add(new MenuItem2(DrawableResources.ic_power, getString(StringIds.confirmExit), "", false, false, true, r.n(this)));
        list.add(new MenuItem2(DrawableResources.ic_star, getString(StringIds.rateApp), "", false, false, false, false));
        list.add(new MenuItem2(DrawableResources.ic_share, getString(StringIds.shareApp), "", false, false, false, false));
        list.add(new MenuItem2(0, getString(StringIds.fromDeveloper), "", true, false, false, false));
        list.add(new MenuItem2(DrawableResources.ic_download, getString(StringIds.moreApps), "", false, false, false, false));
        list.add(new MenuItem2(DrawableResources.ic_email, getString(StringIds.contactUs), "", false, false, false, false));
        MenuAdapter adapter = new MenuAdapter(this, list);
        // The list id is resolved by name at run time through getIdentifier rather than through a
        // generated constant.
        ListView menuList = (ListView) leftLayout.findViewById(getResources().getIdentifier("lvLeft", "id", getPackageName()));
        menuList.setAdapter(adapter);
        menuList.setOnItemClickListener(new DrawerItemClickListener(menuListener, list, adapter, this, headerView, leftLayout, themeListener, null));
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setTouchListener() {
        // Replacing the listener is how the screen leaves zoom mode: Eraser, Reset and showBitmap
        // all call this method.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = event.getX();
                touchY = event.getY();
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (touchX != -1 && touchY != -1) {
                        // Brushes below 8 pixels are raised to 8, so a bar at 0 to 7 still paints
                        // an 8 by 8 square.
                        int previewSize = sizeBar.getProgress() < 8 ? 8 : sizeBar.getProgress();
                        // The touch point is the centre of the brush, so the square starts half a
                        // brush size up and left of it (in bitmap pixels, once mapped below).
                        float startX = touchX;
                        float startY = touchY;
                        // Maps view coordinates to bitmap pixels by the height and width ratios: a
                        // 2000 px wide bitmap in a 1000 px wide view doubles touchX 300 to 600,
                        // and a 100 px brush then starts at 550.
                        if (originalBitmap.getHeight() > imageView.getHeight()) {
                            float ratio = (float) originalBitmap.getHeight() / (float) imageView.getHeight();
                            startY *= ratio;
                        } else {
                            float ratio = (float) imageView.getHeight() / (float) originalBitmap.getHeight();
                            startY /= ratio;
                        }
                        if (originalBitmap.getWidth() > imageView.getWidth()) {
                            float ratio = (float) originalBitmap.getWidth() / (float) imageView.getWidth();
                            startX *= ratio;
                        } else {
                            float ratio = (float) imageView.getWidth() / (float) originalBitmap.getWidth();
                            startX /= ratio;
                        }
                        startX -= previewSize / 2.0F;
                        startY -= previewSize / 2.0F;
                        // The start corner is replaced by r.a's result, given the bitmap's width
                        // or height and the brush size.
                        startX = r.a(startX, originalBitmap.getWidth(), (float) previewSize);
                        startY = r.a(startY, originalBitmap.getHeight(), (float) previewSize);
                        // Each move event builds a new brush of brush size and radius half of it,
                        // and a new task on the current bitmap and mode, so fast moves can start
                        // several tasks in a row.
                        GradientCircle gradientCircle = new GradientCircle(previewSize, previewSize, previewSize / 2,
                                originalBitmap.getDensity());
                        CropTask task = new CropTask(MainActivity.this, gradientCircle, originalBitmap, bitmap,
                                startX, startY, mode);
                        task.execute();
                    }
                }
                // The tip stays up after loading until the first finger press on the image.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (tipsText.getVisibility() == View.VISIBLE) {tipsText.setVisibility(View.GONE);}
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    edited = true;
                    touched = true;
                    // A disabled eraser button means mode 1 is active, and only then does lifting
                    // the finger enable Reset.
                    if (!eraserButton.isEnabled()) {
                        resetButton.setEnabled(true);
                    }
                }
                // Returning true consumes the whole gesture, so move and up events keep arriving
                // after the down event.
                return true;
            }
        });
    }

    /**
     * Opens the picker; the chosen file is decoded on a new thread while an uncancellable loading
     * dialog blocks the screen, and the result is shown back on the UI thread.
     */
    public final void pickPhoto() {
        final PickerDialogFragment pickerDialogFragment = new PickerDialogFragment(new PickerDialogFragment.OnPhotoPickListener() {
            @Override
            public void onPhotoSelected(FileEntry entry) {
                photoPath = entry.file.getPath();
                final LoadingDialog loading = new LoadingDialog(activity);
                loading.cancelable = false;
                loading.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String path = photoPath;
                        Bitmap bitmap = null;
                        try {
                            // A bounds-only pass fills outWidth and outHeight without allocating
                            // pixels, so the sample size can be chosen first.
                            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                            boundsOptions.inJustDecodeBounds = true;
                            boundsOptions.inInputShareable = true;
                            boundsOptions.inPurgeable = true;
                            BitmapFactory.decodeFile(path, boundsOptions);
                            int longestSide;
                            if (boundsOptions.outHeight > boundsOptions.outWidth) {
                                longestSide = boundsOptions.outHeight;
                            } else {
                                longestSide = boundsOptions.outWidth;
                            }
                            // The longest side is capped at r.i's result; inSampleSize is the
                            // integer quotient, so 4000 against a cap of 2000 gives 2, but against
                            // 3000 gives 1 and no downsampling, and a photo below the cap also
                            // gives 1.
                            int targetSize = longestSide > r.i(activity) ? r.i(activity) : longestSide;
                            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                            // Decoded mutable and unscaled in ARGB_8888, so the pixels keep their
                            // size and have an alpha channel.
                            decodeOptions.inMutable = true;
                            decodeOptions.inScaled = false;
                            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            decodeOptions.inSampleSize = longestSide / targetSize;
                            Bitmap decoded = BitmapFactory.decodeFile(path, decodeOptions);
                            // Apply the photo's stored orientation
                            int rotation = r.h(path);
                            if (rotation != 0) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(rotation);
                                Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(),
                                        decoded.getHeight(), matrix, true);
                                // The rotated copy is a new bitmap, so the unrotated one is
                                // recycled to free its memory.
                                decoded.recycle();
                                bitmap = rotated;
                            } else {
                                bitmap = decoded;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                        final Bitmap finalBitmap = bitmap;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The loading dialog is dismissed first on both paths, so a
                                // failure never leaves the screen blocked.
                                loading.dismiss();
                                if (finalBitmap != null) {
                                    MainActivity.showBitmap(MainActivity.this, finalBitmap);
                                } else {
                                    r.e(activity);
                                }
                            }
                        });
                    }
                }).start();
            }
        });
        // The picker is shown through the support fragment manager, under its class name
        // as the tag.
        pickerDialogFragment.show(getSupportFragmentManager(), PickerDialogFragment.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first; only a back press with the drawer closed can leave the
        // screen.
        DrawerLayout layout = drawerLayout;
        if (layout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            // With r.n's result true, a dialog built by hand on ProgressDialogHolder's fields asks
            // before finishing; otherwise the activity finishes at once.
            if (r.n(activity)) {
                // Ask for confirmation before leaving the app
                ProgressDialogHolder sheet = new ProgressDialogHolder(activity);
                // Setting the listener here means the extra button below is always shown and
                // labelled with the don't-show-again text.
                sheet.listener = new ExitClickListener(activity);
                sheet.actionText = activity.getString(StringIds.dontShowThisAgain);
                (sheet.dialog = r.a(sheet.activity, StyleRes.dialogAnimFadeInOut)).setContentView(LayoutResources.action_sheet_popup_full);
                sheet.dialog.setCancelable(sheet.cancelable);
                View contentView = sheet.dialog.findViewById(IdResources.layoutContent);
                View contentMainView = sheet.dialog.findViewById(IdResources.layoutContentMain);
                sheet.spinnerView = (ImageView) sheet.dialog.findViewById(IdResources.ivSpinner);
                sheet.messageView = (TextView) sheet.dialog.findViewById(IdResources.tvMessage);
                sheet.progressBar = (ProgressBar) sheet.dialog.findViewById(IdResources.pbProgress);
                sheet.closeButton = (Button) sheet.dialog.findViewById(IdResources.btClose);
                sheet.actionButton = (Button) sheet.dialog.findViewById(IdResources.btAction);
                sheet.extraButton = (Button) sheet.dialog.findViewById(IdResources.btCancel);
                if (r.i(sheet.message)) {
                    sheet.message = sheet.activity.getString(StringIds.processing);
                }
                sheet.messageView.setText(sheet.message);
                if (sheet.listener != null) {
                    sheet.extraButton.setVisibility(View.VISIBLE);
                    sheet.extraButton.setOnClickListener(sheet.listener);
                    if (!r.i(sheet.actionText)) {
                        sheet.extraButton.setText(sheet.actionText);
                    }
                }
                // The division runs before the multiplication: a 1920 px high display gives 1920/5
                // = 384, times 2 = 768 px.
                contentView.getLayoutParams().height = sheet.activity.getResources().getDisplayMetrics().heightPixels / 5 * 2;
                contentView.requestLayout();
                r.a((Context) sheet.activity, sheet.dialog.findViewById(IdResources.layoutParent));
                r.c((Context) sheet.activity, sheet.dialog.findViewById(IdResources.viewLine));
                r.a(sheet.activity, sheet.spinnerView);
                r.a(sheet.activity, sheet.messageView);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    sheet.progressBar.getProgressDrawable().setTint(r.a((Context) sheet.activity, r.p(sheet.activity) ? ColorResources.border : ColorResources.borderDark));
                    sheet.progressBar.setProgressTintList(ColorStateList.valueOf(r.p(sheet.activity) ? r.b((Context) sheet.activity) : Color.WHITE));
                }
                contentMainView.setBackgroundResource(r.p(sheet.activity) ? DrawableResources.bg_popup : DrawableResources.bg_popup_dark);
                sheet.closeButton.setTextColor(r.p(sheet.activity) ? r.b((Context) sheet.activity) : Color.WHITE);
                sheet.actionButton.setTextColor(r.p(sheet.activity) ? r.b((Context) sheet.activity) : Color.WHITE);
                sheet.extraButton.setBackgroundResource(r.p(sheet.activity) ? DrawableResources.list_selector : DrawableResources.list_selector_dark);
                sheet.extraButton.setTextColor(r.p(sheet.activity) ? r.a((Context) sheet.activity, ColorResources.text) : Color.WHITE);
                r.a(sheet.activity, sheet.spinnerView, AnimationResources.rotate_spinner);
                // The dialog is shown before the ad view is handed to r.a and before the text and
                // buttons are switched to the exit question.
                sheet.dialog.show();
                r.a(sheet.activity, (AdView) sheet.dialog.findViewById(IdResources.adView));
                String message = activity.getString(StringIds.confirmExitMessage);
                String cancelText = activity.getString(StringIds.cancel);
                String okText = activity.getString(StringIds.ok);
                FinishClickListener exitListener = new FinishClickListener(activity);
                // Turns the progress layout into a question: spinner and progress bar hidden,
                // message and action row visible.
                sheet.spinnerView.clearAnimation();
                sheet.spinnerView.setVisibility(View.GONE);
                if (sheet.messageView.getVisibility() == View.GONE) {
                    sheet.messageView.setVisibility(View.VISIBLE);
                }
                sheet.messageView.setText(message);
                if (sheet.progressBar.getVisibility() == View.VISIBLE) {
                    sheet.progressBar.setVisibility(View.GONE);
                }
                if (sheet.dialog.findViewById(IdResources.layoutAction).getVisibility() == View.GONE) {
                    sheet.dialog.findViewById(IdResources.layoutAction).setVisibility(View.VISIBLE);
                }
                // The extra button is hidden and then shown again at the end, so the
                // don't-show-again button set up above remains in the final dialog.
                Button hiddenCancelButton = sheet.extraButton;
                if (hiddenCancelButton != null && hiddenCancelButton.getVisibility() == View.VISIBLE) {
                    sheet.extraButton.setVisibility(View.GONE);
                }
                sheet.closeButton.setText(cancelText);
                // Cancel only closes the sheet, while OK runs FinishClickListener.
                sheet.closeButton.setOnClickListener(new CloseDialogListener(sheet));
                sheet.actionButton.setText(okText);
                sheet.actionButton.setOnClickListener(exitListener);
                sheet.actionButton.setVisibility(View.VISIBLE);
                Button shownCancelButton = sheet.extraButton;
                if (shownCancelButton != null && shownCancelButton.getVisibility() == View.GONE) {
                    sheet.extraButton.setVisibility(View.VISIBLE);
                }
            } else {
                activity.finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.empty:
                // Tapping the placeholder is routed through the Open button so both follow the
                // same path.
                openButton.performClick();
                break;
            case R.id.ibOpen:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Both read and write storage must be granted; if either is missing, the
                    // request is made and the picker opens from its callback, which skips the tag
                    // check below and returns here.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        r.a(activity, getSupportFragmentManager(), true, permissions, new Callback() {
                            @Override
                            public void run() {
                                pickPhoto();
                                showInterstitial();
                            }
                        });
                        return;
                    }
                }
                // The picker opens only if that tag check on the fragment manager passes.
                if (r.a(getSupportFragmentManager(), PickerDialogFragment.class.getSimpleName())) {
                    pickPhoto();
                }
                // Called on this path even when the tag check keeps the picker closed.
                showInterstitial();
                break;
            case R.id.ibEraser:
                // The eraser button is disabled while its mode is active, and reinstalling the
                // stroke listener also ends zoom mode.
                mode = defaultMode;
                setTouchListener();
                tipsText.setText(getString(R.string.tipsChangeEffects));
                tipsText.setVisibility(View.GONE);
                eraserButton.setEnabled(false);
                zoomButton.setEnabled(true);
                resetButton.setEnabled(true);
                break;
            case R.id.ibReset:
                // Mode 0 reaches CropTask with each later stroke; Reset is disabled while this
                // mode is active.
                mode = 0;
                setTouchListener();
                tipsText.setText(getString(R.string.tipsChangeEffects));
                tipsText.setVisibility(View.GONE);
                eraserButton.setEnabled(true);
                zoomButton.setEnabled(true);
                resetButton.setEnabled(false);
                break;
            case R.id.ibZoom:
                // While zoom is active, the Dialogs handler on imageView gets every touch and is
                // given transparentView, so strokes stop until Eraser or Reset reinstalls the
                // stroke listener.
                imageView.setOnTouchListener(new Dialogs(new ActivityHolder(this), transparentView));
                eraserButton.setEnabled(true);
                zoomButton.setEnabled(false);
                // Reset is enabled only when a stroke has ended since the photo was loaded.
                if (touched) {resetButton.setEnabled(true);}
                tipsText.setText(getString(R.string.tipsZoom));
                tipsText.setVisibility(View.VISIBLE);
                break;
            case R.id.ibMore:
                PopupMenu popup = new PopupMenu(activity, view);
                popup.getMenu().add(getString(R.string.savePhoto));
                popup.getMenu().add(getString(R.string.lorroZo));
                // Reset all is offered only after at least one stroke has ended since the last
                // showBitmap.
                if (edited) {popup.getMenu().add(getString(R.string.resetAll));}
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are told apart by title text, so the three titles must be
                        // different strings.
                        if (item.getTitle().equals(getString(R.string.savePhoto))) {
                            final LoadingDialog loading = new LoadingDialog(activity);
                            loading.cancelable = false;
                            loading.show();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Saves whatever bitmap imageView currently shows; r.a's
                                    // result is a path, or null on failure, which selects the
                                    // error message.
                                    BitmapDrawable draw = (BitmapDrawable) imageView.getDrawable();
                                    Bitmap bitmap = draw.getBitmap();
                                    final String path = r.a(activity, bitmap);
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loading.dismiss();
                                            if (path != null) {
                                                r.b((Context) activity, new File(path));
                                                // The browser opens only when the tag check passes,
                                                // and the interstitial runs only after a path came
                                                // back.
                                                if (r.a(getSupportFragmentManager(), PhotoBrowserFragment.class.getSimpleName())) {
                                                    PhotoBrowserFragment photoBrowserFragment = new PhotoBrowserFragment(new File(path));
                                                    photoBrowserFragment.show(getSupportFragmentManager(), PhotoBrowserFragment.class.getSimpleName());
                                                }
                                                showInterstitial();
                                            } else {
                                                r.a(activity, activity.getString(StringIds.errorStorage));
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } else if (item.getTitle().equals(getString(R.string.lorroZo))) {
                            if (r.a(getSupportFragmentManager(), PickerDialogFragment.class.getSimpleName())) {
                                // Picking a second photo opens LorroZoDialog with that file and
                                // the bitmap imageView currently shows.
                                PickerDialogFragment pickerDialogFragment = new PickerDialogFragment(new PickerDialogFragment.OnPhotoPickListener() {
                                    @Override
                                    public void onPhotoSelected(FileEntry entry) {
                                        BitmapDrawable draw = (BitmapDrawable) imageView.getDrawable();
                                        Bitmap bitmap = draw.getBitmap();
                                        LorroZoDialog mergeDialog = new LorroZoDialog(entry.file, bitmap);
                                        mergeDialog.show(getSupportFragmentManager(), LorroZoDialog.class.getSimpleName());
                                    }
                                });
                                pickerDialogFragment.show(getSupportFragmentManager(), PickerDialogFragment.class.getSimpleName());
                            }
                            showInterstitial();
                        } else if (item.getTitle().equals(getString(R.string.resetAll))) {
                            ActionSheet sheet = new ActionSheet(activity);
                            sheet.addHeader(getString(R.string.confirmResetAll));
                            sheet.addOkButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Runs the full load path again with the kept original, which
                                    // also clears touched and edited and sets mode 1.
                                    MainActivity.showBitmap(MainActivity.this, originalBitmap);
                                }
                            });
                            sheet.show();
                        }
                        return true;
                    }
                });
                popup.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving at the activity are passed to every non-null fragment, so open dialogs
        // can receive results from flows they started.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onResume() {
        final AdView adView = (AdView) findViewById(R.id.adView);
        // Each time the banner loads, it is made visible and a new interstitial is created and
        // loaded, replacing any earlier one; showInterstitial uses it only after isLoaded returns
        // true.
        r.a(activity, adView, new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                interstitialAd = new InterstitialAd(activity);
                interstitialAd.setAdUnitId(activity.getString(R.string.adsIdInterstitial));
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        super.onResume();
    }

    /**
     * Handed to the drawer listener, which calls selectImage when the item at position 1 is tapped.
     */
    public class MenuListener implements Marker {
        /**
         * Has an empty body, so a call changes nothing.
         */
        public void selectImage() {
        }
    }

    /**
     * Handed to the drawer listener as its theme holder: the theme and colour dialogs reach this
     * activity through outer to apply the new theme.
     */
    public class ThemeChangeListener implements Tag {
        public final MainActivity outer = MainActivity.this;
    }

}
