/*
 * Shows an image file inside dataLayout plus a draggable bitmap layer in addViewLayout, lets the
 * user re-crop the image to a preset ratio, and saves a snapshot of dataLayout. onCreateDialog
 * binds the views, adds the layer and calls loadPreview, which decodes on a worker thread and
 * updates views on the UI thread. The ratio sheet hands one bounds-only Options object to a
 * listener per ratio, and a finished crop returns through onActivityResult into loadPreview.
 * Saving writes the snapshot off the UI thread, then shows the stored file in
 * PhotoBrowserFragment.
 */
package app.lorrozo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import b.b.k.r;

import app.browser.PhotoBrowserFragment;
import app.gesture.DragTouchListener;
import app.menu.DrawableResources;
import app.resources.StringIds;
import c.c.x.dialog.ActionSheet;
import c.c.x.dialog.LoadingDialog;
import app.util2.ToolbarUtils;

import com.drasazo.transparentphotobackground.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class LorroZoDialog extends DialogFragment implements View.OnClickListener {
    // data
    public File sourceFile;
    /**
     * Layer image for the draggable view added in onCreateDialog; it is never the decoded preview
     * and cropping does not change it.
     */
    public Bitmap bitmap;

    // view
    public Activity activity;
    public Dialog dialog;

    public RelativeLayout maxLayout;
    /**
     * Holds imageView; the save action snapshots this layout's drawing cache, so the saved image
     * is whatever this layout draws.
     */
    public RelativeLayout dataLayout;
    public RelativeLayout addViewLayout;
    public ImageView imageView;
    public View centerHorizontalView, centerVerticalView;

    /**
     * Only stores the two inputs; activity and all views stay null until onCreateDialog runs.
     */
    public LorroZoDialog(File file, Bitmap bitmap) {
        sourceFile = file;
        this.bitmap = bitmap;
    }

    /**
     * Passes r.a the path and twice screenWidth (1080 gives 2160) on a worker thread while a
     * non-cancelable loading dialog stays up. Back on the UI thread it dismisses that dialog and
     * either shows the bitmap or calls r.e for a null result. The file shown can differ from
     * sourceFile, which stays the input of every crop.
     */
    public final void loadPreview(final File file) {
        // init
        final LoadingDialog loading = new LoadingDialog(activity);
        loading.cancelable = false;
        loading.show();

        // start processing
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int screenWidth = r.i(activity);
                final int maxSize = screenWidth * 2;
                final Bitmap bitmap = r.a(file.getPath(), maxSize);
                // update UI on Main Thread only
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.dismiss();
                        if (bitmap != null) {
                            // maxLayout's size is read here on the UI thread when the result
                            // arrives, not when loading started.
                            ToolbarUtils.fitAspectRatio(maxLayout.getWidth(), maxLayout.getHeight(), bitmap.getWidth(), bitmap.getHeight(), dataLayout);
                            imageView.setImageBitmap(bitmap);
                        } else {
                            r.e(activity);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * activity is assigned first because loadPreview and every listener created below read it;
     * loadPreview starts only after the view fields its UI step uses are bound.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // init
        activity = getActivity();
        dialog = r.a(activity);

        // layout
        dialog.setContentView(R.layout.dialog_merge_photo);

        // show
        dialog.show();

        // variable
        maxLayout = dialog.findViewById(R.id.layoutMax);
        dataLayout = dialog.findViewById(R.id.layoutData);
        addViewLayout = dialog.findViewById(R.id.layoutAddView);
        imageView = dialog.findViewById(R.id.iv);
        centerHorizontalView = dialog.findViewById(R.id.viewCenterHorizontal);
        centerVerticalView = dialog.findViewById(R.id.viewCenterVertical);

        // header
        ToolbarUtils.setupToolbarOneIcon(activity, dialog.findViewById(R.id.header), R.drawable.ic_back, new CancelClickListener(this), getString(R.string.lorroZo));

        r.a((Context) activity, dialog.findViewById(R.id.layoutParent));

        // variable
        int res = r.p(activity) ? DrawableResources.bg_footer : DrawableResources.bg_footer_dark;
        // Footer background is bg_footer when r.p is true for the activity and bg_footer_dark
        // otherwise.
        dialog.findViewById(R.id.footer).setBackgroundResource(res);
        r.a(activity, (ImageView) dialog.findViewById(R.id.ivHelps));
        r.a(activity, (ImageView) dialog.findViewById(R.id.ivRatio));
        r.a(activity, (ImageView) dialog.findViewById(R.id.ivSave));
        r.a(activity, (TextView) dialog.findViewById(R.id.tvHelps));
        r.a(activity, (TextView) dialog.findViewById(R.id.tvRatio));
        r.a(activity, (TextView) dialog.findViewById(R.id.tvSave));

        // reload UI
        loadPreview(sourceFile);

        // asset layers
        ImageView iv = new ImageView(activity);
        // The layer starts centred in addViewLayout at its wrapped size; adjustViewBounds keeps
        // that size in the bitmap's aspect ratio.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv.setLayoutParams(params);
        iv.setAdjustViewBounds(true);
        iv.setImageBitmap(bitmap);
        // Dragging is handled by DragTouchListener, bound to addViewLayout and to a
        // MergeTouchCallback holding this dialog.
        iv.setOnTouchListener(new DragTouchListener(addViewLayout, new MergeTouchCallback(this)));
        addViewLayout.addView(iv);

        // actions
        dialog.findViewById(R.id.layoutHelps).setOnClickListener(this);
        dialog.findViewById(R.id.layoutRatio).setOnClickListener(this);
        dialog.findViewById(R.id.layoutSave).setOnClickListener(this);

        // return
        return dialog;
    }

    @Override
    public void onClick(View view) {
        r.a(view);

        // The three footer layouts all register this method; a click on any other id falls through
        // unhandled.
        switch (view.getId()) {
            case R.id.layoutHelps: {
                ActionSheet actionSheet = new ActionSheet(activity);
                actionSheet.addHeader(activity.getString(R.string.helps));
                actionSheet.setMessage(activity.getString(R.string.howToUse));
                actionSheet.cancelText = actionSheet.activity.getString(StringIds.close);
                actionSheet.show();
                break;
            }
            case R.id.layoutRatio: {
                // configure
                String cacheDirPath = r.h((Context) activity) + File.separator + ".cacheBackground";
                new File(cacheDirPath).mkdirs();

                // read only the image bounds
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the size is decoded, without pixels, into outWidth and outHeight, which the
                // crop listeners use as the maximum output size; if decoding fails, both are -1.
                options.inJustDecodeBounds = true;
                options.inInputShareable = true;
                options.inPurgeable = true;
                BitmapFactory.decodeFile(sourceFile.getPath(), options);

                // show
                ActionSheet actionSheet = new ActionSheet(activity);
                actionSheet.addHeader(getString(R.string.ratio));
                // Default reloads sourceFile; each other button gets the same Options object and a
                // fixed width:height ratio.
                actionSheet.addButton(getString(R.string.defaultText), new ReloadClickListener(this));
                actionSheet.addButton("1:1", new SquareCropListener(this, options));
                actionSheet.addButton("1:2", new Ratio1x2CropListener(this, options));
                actionSheet.addButton("2:1", new Ratio2x1CropListener(this, options));
                actionSheet.addButton("3:4", new Ratio3x4CropListener(this, options));
                actionSheet.addButton("4:3", new Ratio4x3CropListener(this, options));
                actionSheet.addButton("9:16", new PortraitCropListener(this, options));
                actionSheet.addButton("16:9", new LandscapeCropListener(this, options));
                actionSheet.show();
                break;
            }
            case R.id.layoutSave: {
                // init
                final LoadingDialog loading = new LoadingDialog(activity);
                loading.cancelable = false;
                loading.show();

                // capture the composed layout
                dataLayout.setDrawingCacheEnabled(true);
                dataLayout.buildDrawingCache();
                final Bitmap bitmap = Bitmap.createBitmap(dataLayout.getDrawingCache());
                dataLayout.destroyDrawingCache();

                // start processing
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String savedPath = r.a(activity, bitmap);
                        // update UI on Main Thread only
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Recycled only once r.a has returned on the worker thread, so it
                                // is not freed while still in use there.
                                bitmap.recycle();
                                loading.dismiss();
                                if (savedPath != null) {
                                    r.b((Context) activity, new File(savedPath));

                                    // show viewer
                                    FragmentManager manager = getFragmentManager();
                                    String tag = PhotoBrowserFragment.class.getSimpleName();
                                    // The viewer is shown only when r.a returns true for this
                                    // manager and the class-name tag.
                                    if (r.a(manager, tag)) {
                                        PhotoBrowserFragment fragment = new PhotoBrowserFragment(new File(savedPath));
                                        fragment.show(manager, tag);
                                    }
                                } else {
                                    r.a(activity, activity.getString(StringIds.errorStorage));
                                }
                            }
                        });
                    }
                }).start();
                break;
            }
        }
    }

    /**
     * Acts only on RESULT_OK with UCrop.REQUEST_CROP, previewing the file from the
     * EXTRA_OUTPUT_URI extra without replacing sourceFile. RESULT_ERROR with any request code
     * calls r.e; any other result does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri resultUri;
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            // update UI
            loadPreview(new File(resultUri.getPath()));
        } else if (resultCode == UCrop.RESULT_ERROR) {
            r.e(activity);
        }
    }
}
