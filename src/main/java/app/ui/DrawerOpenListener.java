package app.ui;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.k.r;

import com.drasazo.transparentphotobackground.MainActivity;

/**
 * Click handler that opens the activity's start-side drawer with animation.
 */
public class DrawerOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        r.a(v);
        DrawerLayout dl = this.activity.drawerLayout;
        int drawerGravity = GravityCompat.START;
        // START is layout-direction aware, so this finds the left drawer in LTR layouts and the
        // right drawer in RTL layouts. With no drawer attached at START, openDrawer throws
        // IllegalArgumentException, so a missing drawer fails loudly instead of the click doing
        // nothing.
        dl.openDrawer(drawerGravity);
    }
}
