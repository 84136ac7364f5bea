/*
 * Click handler that checks for an active network. If one is connected or connecting, it starts
 * FetchDevIdTask on a new background thread; otherwise it passes the errorInternet string to r.a.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import b.b.k.r;

import app.resources.StringIds;

public final class InternetCheckListener implements View.OnClickListener {
    public final Activity activity;

    public InternetCheckListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity activity = this.activity;
        ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active_network = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, hence the null test
        // before isConnectedOrConnecting.
        boolean is_connected = (active_network != null && active_network.isConnectedOrConnecting());
        if (is_connected) {
            new Thread(new FetchDevIdTask(this.activity)).start();
        } else {
            r.a(activity, activity.getString(StringIds.errorInternet));
        }
    }
}
