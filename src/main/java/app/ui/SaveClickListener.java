package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import b.b.k.r;

import app.browser.FileBrowserFragment;
import app.callbacks.Callback;

import com.drasazo.transparentphotobackground.MainActivity;

/**
 * Opens the file browser for saving. On API 23+ the storage permissions are checked first.
 */
public class SaveClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SaveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        r.a(v);
        // Runtime permissions exist only from API 23; one missing permission is enough to take
        // the request path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this.activity.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.activity.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))
        {
            // The callback shows the browser and then calls showInterstitial. Both happen only when
            // the callback is run.
            r.a(this.activity.activity, this.activity.getSupportFragmentManager(), true, this.activity.permissions, new Callback() {
                @Override
                public void run() {

                    new FileBrowserFragment().show(SaveClickListener.this.activity.getSupportFragmentManager(), FileBrowserFragment.class.getSimpleName());
                    SaveClickListener.this.activity.showInterstitial();
                }
            });

        } else {
            // The browser dialog is shown only when r.a returns true for this tag. showInterstitial
            // below runs either way.
            if (r.a(this.activity.getSupportFragmentManager(),
                    FileBrowserFragment.class.getSimpleName())) {
                new FileBrowserFragment().show(this.activity.getSupportFragmentManager(), FileBrowserFragment.class.getSimpleName());
            }
            this.activity.showInterstitial();
        }


    }
}
