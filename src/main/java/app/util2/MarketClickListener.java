/*
 * Opens this app's store listing when a view is tapped. It tries the market: scheme first and
 * falls back to the web page when no activity handles that scheme.
 */
package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.Utils;

public final class MarketClickListener implements View.OnClickListener {
    public final Activity activity;

    @Override
    public void onClick(View view) {
        try {
            // The package name comes from the running activity, so the link always points at the
            // installed app itself.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in a browser instead.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Utils.newBuilderFrom("https://play.google.com/store/apps/details?id=").append(this.activity.getPackageName()).toString())));
        }
    }

    public MarketClickListener(Activity activity) {
        this.activity = activity;
    }
}
