/*
 * Shows a full-screen dialog that pages through a list of file entries from a given starting index
 * and lets the user select or deselect the entry in view. onCreateDialog builds the views and
 * fills the counter and select controls for the starting entry. After that, PageChangeListener2
 * keeps position and those controls current. Taps on a page toggle the header and footer bars
 * through ToggleBarsClickListener and the inner touch listener, which work on this fragment's
 * public fields. onClick acts on the entry at position: back closes, select toggles it in the
 * caller's adapter and then closes, and info hands its file to r.b.
 */
package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import java.util.List;

import app.resources.ColorResources;
import app.resources.DrawableResources;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringIds;
import app.picker.ui.DialogCallback;
import app.picker.ui.PhotoAdapter;
import app.picker.ui.SlidePagerAdapter;
import c.c.v.l.model.FileEntry;
import c.c.v.l.transform.ZoomPageTransformer;
import b.b.k.r;

public class PickerBrowserFragment extends DialogFragment implements View.OnClickListener {
    public List<FileEntry> items;
    public Activity activity;

    /**
     * Index of the entry in view. It starts at the constructor's value, PageChangeListener2
     * rewrites it on each page change, and onClick reads it.
     */
    public int position;
    public ViewPager pager;
    public SlidePagerAdapter adapter;
    public Dialog dialog;
    public RelativeLayout header;
    public LinearLayout footer;
    public ImageView leftButton, selectButton;
    public TextView positionText;
    public TextView selectText;

    /**
     * Event time of the latest ACTION_DOWN, kept between touch events so that ACTION_UP can
     * measure how long the press lasted.
     */
    public long lastTouchTime = 0;
    public SelectionCallback callback;

    @Override // DialogFragment
    public void onResume() {
        // This reads the dialog field filled by onCreateDialog, which DialogFragment runs before
        // the fragment resumes.
        r.a(this.activity, (AdView) this.dialog.findViewById(IdResources.adView));
        super.onResume();
    }

    @Override // DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        activity = getActivity();
        dialog = r.b(activity);
        dialog.setContentView(LayoutResources.photo_picker_dialog_photo_browser);
        dialog.show();
        header = dialog.findViewById(IdResources.header);
        footer = dialog.findViewById(IdResources.footer);
        leftButton = dialog.findViewById(IdResources.ivLeft);
        selectButton = dialog.findViewById(IdResources.ivSelect);
        positionText = dialog.findViewById(IdResources.tvTitle);
        selectText = dialog.findViewById(IdResources.tvSelect);
        pager = dialog.findViewById(IdResources.viewPager);
        header.setBackgroundColor(r.a((Context) activity, ColorResources.crystalBlur));
        leftButton.setImageResource(DrawableResources.ic_back);
        // These labels are set by hand because the page listener is added only after
        // setCurrentItem, so nothing reports the first page; with position 0 and 4 items the
        // counter shows "1/4".
        positionText.setText((position + 1) + "/" + items.size());
        selectText.setText(getString(items.get(position).selected ? StringIds.deselect: StringIds.select));
        selectButton.setImageResource(items.get(position).selected ? DrawableResources.ic_cancel : DrawableResources.ic_done);
        adapter = new SlidePagerAdapter(activity, items, new ToggleBarsClickListener(this), new ToggleBarsTouchListener(null));
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
        pager.setOffscreenPageLimit(0);
        pager.setPageTransformer(true, new ZoomPageTransformer());
        dialog.findViewById(IdResources.layoutSelect).setOnClickListener(this);
        dialog.findViewById(IdResources.layoutInfo).setOnClickListener(this);
        // register the page change listener on the pager
        ViewPager viewPager = pager;
        PageChangeListener2 pageListener = new PageChangeListener2(this);
        viewPager.addOnPageChangeListener(pageListener);
        dialog.findViewById(IdResources.ivLeft).setOnClickListener(this);
        return dialog;
    }


    // A short tap toggles the header and footer bars
    public class ToggleBarsTouchListener implements View.OnTouchListener {
        public ToggleBarsTouchListener(ToggleBarsClickListener itemClickListener) {
        }

        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouchTime = motionEvent.getEventTime();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getEventTime() - lastTouchTime <= 100) {
                // The footer is hidden or shown along with the header, judged only by the header's
                // visibility.
                if (header.getVisibility() == View.VISIBLE) {
                    header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                    header.setVisibility(View.GONE);
                    footer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                    footer.setVisibility(View.GONE);
                } else {
                    header.setVisibility(View.VISIBLE);
                    header.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                    footer.setVisibility(View.VISIBLE);
                    footer.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                }
            }
            // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
            // runs.
            return false;
        }
    }




    public void onClick(View view) {
        r.a(view);
        if (view.getId() == IdResources.ivLeft) {
            dismiss();
        } else if (view.getId() == IdResources.layoutSelect) {
            // The callback must be a DialogCallback, or this cast throws ClassCastException. The
            // adapter's own list is indexed with this browser's position, so both lists must hold
            // the entries in the same order.
            PhotoAdapter photoAdapter = ((DialogCallback) callback).adapter;
            PhotoAdapter.toggleSelection(photoAdapter, photoAdapter.items.get(position));
            dismiss();
        } else if (view.getId() == IdResources.layoutInfo) {
            // Info is the only action that leaves the dialog open.
            r.b(activity, items.get(position).file);
        }
    }

    /**
     * Items, the starting index and the callback must be set before onCreateDialog() builds the
     * dialog.
     */
    public PickerBrowserFragment(List<FileEntry> items, int position, SelectionCallback callback) {
        this.items = items;
        this.position = position;
        this.callback = callback;
    }


    /**
     * The interface declares no methods; onClick still requires the instance to be a
     * DialogCallback.
     */
    public interface SelectionCallback{
    }
}
