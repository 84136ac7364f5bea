/*
 * Builds a plain-text ACTION_SEND intent carrying the store details link of the running package,
 * then opens it through a chooser titled with the share string.
 */
package app.menu.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.resources.StringIds;
import app.util.Utils;

/**
 * Shares this app's store page link through the system share sheet.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final Activity activity;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link ends with getPackageName(), so each build shares the page of its own
        // application id.
        intent.putExtra(Intent.EXTRA_TEXT, Utils.newBuilderFrom("https://play.google.com/store/apps/details?id=").append(this.activity.getPackageName()).toString());
        this.activity.startActivity(Intent.createChooser(intent, this.activity.getString(StringIds.shareApp)));
    }

    public ShareClickListener(Activity activity) {
        this.activity = activity;
    }
}
