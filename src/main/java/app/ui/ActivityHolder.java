/*
 * Wraps a MainActivity in a final field, typed as a Dialogs.ActivityListener, with no behaviour of
 * its own.
 */
package app.ui;

import app.photo.editor.zoom.Dialogs;

import com.drasazo.transparentphotobackground.MainActivity;

public class ActivityHolder implements Dialogs.ActivityListener {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
