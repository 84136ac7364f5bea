package app.ui;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.k.r;

import com.drasazo.transparentphotobackground.MainActivity;

import app.util.Utils;

/**
 * Click handler that opens the activity's start-side drawer with animation.
 */
public class DrawerOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerOpenListener(MainActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        r.a(v);
        DrawerLayout dl = this.activity.drawerLayout;
        int drawerGravity = GravityCompat.START;
        // START is layout-direction aware, so this finds the left drawer in LTR layouts and the
        // right drawer in RTL layouts.
        View drawerView = dl.findDrawerWithGravity(drawerGravity);
        if (drawerView != null) {
            dl.openDrawer(drawerView, true);
            return;
        }
        // Reached only when no drawer is attached at START. A missing drawer fails loudly instead
        // of the click doing nothing.
        throw new IllegalArgumentException(Utils.newBuilderFrom("No drawer view found with gravity ")
                .append(DrawerLayout.gravityToString(drawerGravity)).toString());
    }
}
