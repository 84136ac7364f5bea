/*
 * Gathers what uCrop needs from LorroZoDialog into one Intent: its sourceFile, its activity and
 * the bounds-only Options decoded when the ratio sheet opened. Every ratio listener writes to the
 * same cropped.jpg, so a new crop overwrites the last one.
 */
package app.lorrozo;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import b.b.k.r;

import app.util.Utils;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

/**
 * Opens the uCrop screen locked to a 9:16 crop of the dialog's source file; the result comes back
 * through LorroZoDialog.onActivityResult.
 */
public class PortraitCropListener implements View.OnClickListener {
    /**
     * Bounds-only decode of sourceFile, shared with the other ratio listeners; only outWidth and
     * outHeight are read here.
     */
    public final BitmapFactory.Options options;
    public final LorroZoDialog dialog;

    public PortraitCropListener(LorroZoDialog dialog, BitmapFactory.Options options) {
        this.dialog = dialog;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        Uri source = Uri.fromFile(dialog.sourceFile);
        // LorroZoDialog creates the .cacheBackground folder before this listener can be clicked.
        Uri dest = Uri.fromFile(new File(Utils.appendTwoStrings(new StringBuilder().append(r.h((Context) dialog.activity)).append(File.separator).append(".cacheBackground"), File.separator, "cropped.jpg")));

        Intent intent = new Intent();
        Bundle args = new Bundle();
        args.putParcelable(UCrop.EXTRA_INPUT_URI, source);
        args.putParcelable(UCrop.EXTRA_OUTPUT_URI, dest);
        args.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 9);
        args.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 16);
        // Each side is raised to at least 10 px, so 3000x4000 stays 3000x4000, while a failed
        // decode's -1 becomes 10.
        int w = options.outWidth < 10 ? 10 : options.outWidth;
        int h = options.outHeight < 10 ? 10 : options.outHeight;
        args.putInt(UCrop.EXTRA_MAX_SIZE_X, w);
        args.putInt(UCrop.EXTRA_MAX_SIZE_Y, h);

        intent.setClass(dialog.activity, UCropActivity.class);
        intent.putExtras(args);
        dialog.activity.startActivityForResult(intent, UCrop.REQUEST_CROP);
    }
}
