/*
 * Shows one photo file in a dialog, with a header carrying the file name and a footer of share,
 * info and delete actions. onCreateDialog reads the file back from the fragment arguments, binds
 * the views and picks how to display it: in the local-file branch, paths ending in .gif go to the
 * GIFView, and other files show a placeholder while a PhotoLoader thread decodes the image. Taps
 * on either view toggle the header and footer through PhotoToggleListener or the inner
 * PhotoTouchListener. A confirmed delete reports currentIndex to deleteCallback before the dialog
 * closes.
 */
package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import b.b.k.r;

import com.desasdk.media.views.GIFView;
import com.desasdk.media.views.PinchImageView;
import com.google.android.gms.ads.AdView;
import com.media.viewer.R;
import c.c.x.dialog.ActionSheet;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.Locale;

public class PhotoBrowserFragment extends DialogFragment implements View.OnClickListener {
    // Global
    public Activity activity;
    public Dialog dialog;

    /**
     * Index handed to deleteCallback on delete. It stays -1 unless the owner assigns it, since
     * nothing in this class sets it.
     */
    public int currentIndex = -1;
    public File photoFile;
    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created. When it is true
     * and a file is present, the footer weight sum becomes 2.
     */
    public boolean wideFooter = false;

    public RelativeLayout headerLayout;
    public LinearLayout footerLayout;
    public PinchImageView photoView;
    public GIFView gifView;

    // Delete handling
    public DeleteCallback deleteCallback;

    /**
     * Implemented by the owner to learn which index was removed. It is called after the file calls
     * in the delete confirmation and before dismiss.
     */
    public interface DeleteCallback {
        void onItemDeleted(int position);
    }

    public ImageView backButton;

    // Constructor
    public PhotoBrowserFragment(File photoFile) {
        // The file is kept both in the field and in the arguments Bundle, because onCreateDialog
        // reads it from the arguments, and those survive fragment re-creation while the field does
        // not.
        this.photoFile = photoFile;
        Bundle arguments = new Bundle();
        arguments.putSerializable("photoFile", photoFile);
        setArguments(arguments);
    }

    // The framework re-creates the dialog with this one after a rotation or a restore; the file
    // comes back from the arguments.
    public PhotoBrowserFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        // Overwrites the field with the Bundle copy, so an instance re-created through the empty
        // constructor gets the same file.
        photoFile = (File) getArguments().getSerializable("photoFile");
        dialog = r.b(activity);

        // The content view must be set before the findViewById calls below, which search this
        // layout.
        dialog.setContentView(R.layout.dialog_photo_browser);
        dialog.show();

        // Get views
        headerLayout = dialog.findViewById(R.id.header);
        footerLayout = dialog.findViewById(R.id.footer);
        photoView = dialog.findViewById(R.id.iv);
        gifView = dialog.findViewById(R.id.gifView);

        TextView titleView = dialog.findViewById(R.id.tvTitle);
        backButton = dialog.findViewById(R.id.ivLeft);

        String photoPath = null;
        if (r.i(photoPath)) {
            photoPath = photoFile.getPath();
        }

        // The title is the part after the last '/': "/sdcard/DCIM/a.jpg" gives "a.jpg". A path
        // with no '/' gives lastIndexOf -1, so the whole path is shown.
        titleView.setText(photoPath.substring(photoPath.lastIndexOf('/') + 1));

        // Footer weight sum is 1 when there is no file and 2 when wideFooter is set; otherwise the
        // layout's own value is kept.
        if (photoFile == null) {
            footerLayout.setWeightSum(1);
        } else {
            if (wideFooter) {
                footerLayout.setWeightSum(2);
            }
        }

        headerLayout.setBackgroundColor(r.a((Context) activity, R.color.crystalBlur));

        // Load online photo
        if (!r.i((String) null)) {
            String url = null;

            if (r.i(url)) {
                url = "";
            }

            RequestCreator request = Picasso.with(activity).load(url);
            request.placeholder(R.drawable.ic_xxl_clock_gray_padding_20);
            request.error(R.drawable.ic_xxl_link_broken_gray_padding_20);

            // Tagging the request with the activity groups it under that tag in Picasso, so it can
            // be paused or cancelled together with other requests from the same activity.
            request.tag(activity);
            request.into(photoView, null);

        } else {
            // The extension check ignores case, so a ".GIF" file is a GIF too.
            if (!photoFile.getPath().toLowerCase(Locale.US).endsWith(".gif")) { // Handle regular photos
                // The placeholder stays until PhotoLoader swaps in the decoded bitmap, or the
                // broken-link icon, on the UI thread.
                photoView.setImageResource(R.drawable.ic_xxl_clock_gray_padding_20);

                // Load full resolution photo on file access
                new Thread(new PhotoLoader(this)).start();

            } else { // Handle GIF
                // GIFs bypass the PinchImageView entirely: it is hidden, and the GIFView loads the
                // file by path.
                photoView.setVisibility(View.GONE);

                gifView.setVisibility(View.VISIBLE);
                gifView.loadGif(photoFile.getPath());
            }
        }

        // Listen to button press
        backButton.setOnClickListener(this);
        // One listener serves all four buttons; onClick tells them apart by view id.
        dialog.findViewById(R.id.layoutShare).setOnClickListener(this);
        dialog.findViewById(R.id.layoutInfo).setOnClickListener(this);
        dialog.findViewById(R.id.layoutDelete).setOnClickListener(this);

        // Toggle header and footer on tap
        gifView.setOnTouchListener(new PhotoTouchListener());
        // The GIFView toggles only on quick touches through PhotoTouchListener, while the photo
        // view uses a plain click listener; both flip the same header and footer.
        photoView.setOnClickListener(new PhotoToggleListener(this));

        return dialog;
    }

    // Handle button press events
    @Override
    public void onClick(View v) {
        r.a(v);

        // Views whose id matches none of the four branches fall through with no action.
        if (v.getId() == R.id.ivLeft) {
            dismiss();  // Close dialog

        } else if (v.getId() == R.id.layoutShare) {
            if (r.i((String) null)) { // Handle local media
                r.a(activity, photoFile);

            } else { // Handle online media
                Context context = activity;

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, (String) null);

                context.startActivity(sendIntent);
            }

        } else if (v.getId() == R.id.layoutInfo) {
            r.b(activity, photoFile);

        } else if (v.getId() == R.id.layoutDelete) {
            // Deletion needs confirmation: the file calls, the callback and dismiss all run only
            // when the sheet's OK button is pressed.
            ActionSheet actionSheet = new ActionSheet(activity);

            actionSheet.addHeader(getString(R.string.confirmDeleteItem));

            actionSheet.addOkButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    r.a(photoFile);
                    r.c(activity, photoFile);

                    // The callback is optional; without one, the dialog just closes.
                    if (deleteCallback != null) {
                        deleteCallback.onItemDeleted(currentIndex);
                    }

                    // Close dialog
                    dismiss();
                }
            });

            actionSheet.show();
        }
    }

    /**
     * Event time of the last ACTION_DOWN, in the uptime milliseconds returned by
     * MotionEvent.getEventTime. PhotoTouchListener reads it on ACTION_UP to measure how long the
     * press lasted.
     */
    public long lastTouchTime = 0;

    // Toggle header and footer on a quick tap
    public class PhotoTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchTime = motionEvent.getEventTime();
                    break;

                case MotionEvent.ACTION_UP:
                    long currentTouchTime = motionEvent.getEventTime();

                    // Only a press of at most 100 ms counts as a tap. A down at 5000 with an up at
                    // 5080 toggles the bars; an up at 5150 does not, so longer presses and drags
                    // leave them alone.
                    if (currentTouchTime - lastTouchTime <= 100) {
                        // Toggle  header and footer visibility
                        if (headerLayout.getVisibility() == View.VISIBLE) {
                            headerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                            headerLayout.setVisibility(View.GONE);

                            footerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                            footerLayout.setVisibility(View.GONE);

                        } else {
                            headerLayout.setVisibility(View.VISIBLE);
                            headerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));

                            footerLayout.setVisibility(View.VISIBLE);
                            footerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                        }
                    }
                    break;
            }

            // Returning false leaves the event unconsumed, so the GIFView's own touch handling
            // still runs.
            return false;
        }
    }

    @Override
    public void onResume() {
        // Load sponsor ad
        AdView adView = dialog.findViewById(R.id.adView);

        // dialog is assigned in onCreateDialog, which the framework runs before onResume, so the
        // ad view lookup above finds the dialog's layout.
        r.a(activity, adView);

        super.onResume();
    }
}
