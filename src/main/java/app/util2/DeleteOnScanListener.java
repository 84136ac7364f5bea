package app.util2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * After a media scan completes, deletes the scanned entry from the content resolver by the
 * returned uri.
 */
public final class DeleteOnScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;

    public DeleteOnScanListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The uri comes from the scan result and is null when the scan failed: nothing to delete.
        if (uri != null) {
            this.context.getContentResolver().delete(uri, null, null);
        }
    }
}
