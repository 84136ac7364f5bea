/*
 * Shows a full-screen dialog that pages through media files from a given starting index and offers
 * back, share, info and delete for the page in view. onCreateDialog builds the views, fills the
 * counter for the starting page and registers a PageChangeListener that receives this fragment.
 * Taps on a page toggle the header and footer bars through ControlsToggleListener and
 * ControlsTouchListener. Each action in onClick reads items at position, so that field must match
 * the visible page. Delete asks for confirmation first and then reports the index to an optional
 * callback.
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

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import app.media.MediaFile;
import app.resources.ColorResources;
import app.resources.DrawableResources;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringIds;
import app.resources.ui.MediaPagerAdapter;
import c.c.v.l.transform.ZoomPageTransformer;
import c.c.x.dialog.ActionSheet;
import b.b.k.r;
import androidx.fragment.app.DialogFragment;

public class SlideBrowserFragment extends DialogFragment implements View.OnClickListener {
    public ArrayList<MediaFile> items;
    public Activity activity;

    /**
     * Index of the page in view, used by every action in onClick; it starts at the value given to
     * the constructor.
     */
    public int position;
    public ViewPager pager;
    public MediaPagerAdapter adapter;
    public Dialog dialog;
    public RelativeLayout header;
    public LinearLayout footer;
    public ImageView leftButton;
    public TextView positionText;
    /**
     * This may be null, because the delete handler checks it before calling it.
     */
    public PhotoBrowserFragment.DeleteCallback callback;

    /**
     * Press start time, stored on ACTION_DOWN and compared on the next ACTION_UP.
     */
    public long lastTouchTime = 0;

    @Override
    public void onResume() {
        // The dialog field read here is set in onCreateDialog, which runs before the fragment
        // resumes.
        r.a(this.activity, (AdView) this.dialog.findViewById(IdResources.adView));
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Activity hostActivity = getActivity();
        this.activity = hostActivity;
        this.dialog = r.b(hostActivity);
        this.dialog.setContentView(LayoutResources.dialog_photo_browser_slide);
        this.dialog.show();
        this.header = (RelativeLayout) this.dialog.findViewById(IdResources.header);
        this.footer = (LinearLayout) this.dialog.findViewById(IdResources.footer);
        this.leftButton = (ImageView) this.dialog.findViewById(IdResources.ivLeft);
        this.positionText = (TextView) this.dialog.findViewById(IdResources.tvTitle);
        this.pager = (ViewPager) this.dialog.findViewById(IdResources.viewPager);
        this.header.setBackgroundColor(r.a((Context) this.activity, ColorResources.crystalBlur));
        this.leftButton.setImageResource(DrawableResources.ic_back);
        // The counter is one-based, so position 3 in a list of 10 reads "4/10".
        this.positionText.setText((this.position + 1) + "/" + this.items.size());
        MediaPagerAdapter pagerAdapter = new MediaPagerAdapter(this.activity, this.items, new ControlsToggleListener(this), new ControlsTouchListener(null), getChildFragmentManager());
        this.adapter = pagerAdapter;
        this.pager.setAdapter(pagerAdapter);
        // The listener is registered only after this call, so the starting page triggers no
        // callback and relies on the counter set above.
        this.pager.setCurrentItem(this.position);
        this.pager.setOffscreenPageLimit(0);
        this.pager.setPageTransformer(true, new ZoomPageTransformer());
        // Share, info and delete all route to onClick, which tells them apart by view id.
        this.dialog.findViewById(IdResources.layoutShare).setOnClickListener(this);
        this.dialog.findViewById(IdResources.layoutInfo).setOnClickListener(this);
        this.dialog.findViewById(IdResources.layoutDelete).setOnClickListener(this);
        // register the page change listener on the pager
        ViewPager viewPager = this.pager;
        PageChangeListener pageListener = new PageChangeListener(this);
        viewPager.addOnPageChangeListener(pageListener);
        this.dialog.findViewById(IdResources.ivLeft).setOnClickListener(this);
        return this.dialog;
    }

    // A short tap toggles the header and footer bars
    public class ControlsTouchListener implements View.OnTouchListener {
        /**
         * The argument is not used; the listener works only on the outer fragment's fields.
         */
        public ControlsTouchListener(ItemClickListener itemClickListener) {
        }

        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // A press and release within 100 ms counts as a tap.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                SlideBrowserFragment.this.lastTouchTime = motionEvent.getEventTime();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getEventTime() - SlideBrowserFragment.this.lastTouchTime <= 100) {
                // The footer follows the header's state rather than its own.
                if (SlideBrowserFragment.this.header.getVisibility() == View.VISIBLE) {
                    SlideBrowserFragment.this.header.startAnimation(AnimationUtils.loadAnimation(SlideBrowserFragment.this.activity, android.R.anim.fade_out));
                    SlideBrowserFragment.this.header.setVisibility(View.GONE);
                    SlideBrowserFragment.this.footer.startAnimation(AnimationUtils.loadAnimation(SlideBrowserFragment.this.activity, android.R.anim.fade_out));
                    SlideBrowserFragment.this.footer.setVisibility(View.GONE);
                } else {
                    SlideBrowserFragment.this.header.setVisibility(View.VISIBLE);
                    SlideBrowserFragment.this.header.startAnimation(AnimationUtils.loadAnimation(SlideBrowserFragment.this.activity, android.R.anim.fade_in));
                    SlideBrowserFragment.this.footer.setVisibility(View.VISIBLE);
                    SlideBrowserFragment.this.footer.startAnimation(AnimationUtils.loadAnimation(SlideBrowserFragment.this.activity, android.R.anim.fade_in));
                }
            }
            // Returning false lets the touched view go on with its normal handling of the same
            // event.
            return false;
        }
    }

    public void onClick(View view) {
        r.a(view);
        if (view.getId() == IdResources.ivLeft) {
            dismiss();
        } else if (view.getId() == IdResources.layoutShare) {
            // Share passes the item's file as it stands, while info below builds a new File from
            // the item's path.
            r.a(this.activity, this.items.get(this.position).file);
        } else if (view.getId() == IdResources.layoutInfo) {
            r.b(this.activity, new File(this.items.get(this.position).file.getPath()));
        } else if (view.getId() == IdResources.layoutDelete) {
            // Nothing is removed until the OK button on this confirmation sheet is tapped.
            ActionSheet sheet = new ActionSheet(this.activity);
            sheet.addHeader(this.activity.getString(StringIds.confirmDeleteItem));
            sheet.addOkButton(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    // position is read when OK is tapped, not when the sheet was opened.
                    r.a(new File(items.get(position).file.getPath()));
                    r.c(activity, items.get(position).file);
                    PhotoBrowserFragment.DeleteCallback deleteCallback = callback;
                    if (deleteCallback != null) {
                        // Reports the deleted item's index once both file calls above have
                        // returned.
                        deleteCallback.onItemDeleted(position);
                    }
                    // The browser closes after every confirmed delete, whether or not a callback
                    // was given.
                    SlideBrowserFragment.this.dismiss();
                }
            });
            sheet.show();
        }
    }

    /**
     * Items, the starting index and the callback are set here and read in onCreateDialog(), so
     * they must be in place before the dialog is built.
     */
    public SlideBrowserFragment(ArrayList<MediaFile> items, int position, PhotoBrowserFragment.DeleteCallback callback) {
        this.items = items;
        this.position = position;
        this.callback = callback;
    }
}
