/*
 * Builds one full page per MediaFile for a ViewPager. instantiateItem inflates a page and, by the
 * prefix of the string r.b returns and a .gif suffix, shows an animated view, a zoomable still
 * image, or a thumbnail with a play button. Still images decode on a new thread in BitmapLoadTask,
 * then go back to the UI thread through BitmapShowTask. The play button opens VideoPlayerFragment
 * through the shared fragmentManager. Each page view doubles as its own key, which destroyItem and
 * isViewFromObject rely on.
 */
package app.resources.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.resources.DrawableResources;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.browser.VideoPlayerFragment;
import app.media.MediaFile;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import b.b.k.r;

import com.desasdk.media.views.GIFView;
import com.desasdk.media.views.PinchImageView;

import java.util.ArrayList;
import java.util.Locale;

public class MediaPagerAdapter extends PagerAdapter {

    public Activity activity;
    public ArrayList<MediaFile> items;
    public View.OnClickListener clickListener;
    public View.OnTouchListener touchListener;
    public LayoutInflater inflater;
    public FragmentManager fragmentManager;

    public MediaPagerAdapter(Activity activity, ArrayList<MediaFile> items, View.OnClickListener clickListener, View.OnTouchListener touchListener, FragmentManager fragmentManager) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
        this.touchListener = touchListener;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false here because the page is added to the container explicitly just
        // before returning.
        View viewLayout = inflater.inflate(LayoutResources.item_library_slide, container, false);
        PinchImageView imageView = (PinchImageView) viewLayout.findViewById(IdResources.iv);
        GIFView gifView = (GIFView) viewLayout.findViewById(IdResources.gifView);
        ImageView playIcon = (ImageView) viewLayout.findViewById(IdResources.ivPlay);
        imageView.setOnClickListener(clickListener);
        gifView.setOnTouchListener(touchListener);
        MediaFile item = items.get(position);
        if (r.b(item.file).startsWith("image")) {
            // A GIF is detected by the ".gif" path suffix, in any case.
            if (item.file.getPath().toLowerCase(Locale.US).endsWith(".gif")) {
                imageView.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.GONE);
                gifView.loadGif(item.file.getPath());
            } else {
                imageView.setVisibility(View.VISIBLE);
                gifView.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
                // A placeholder fills the view until the background decode posts its result.
                imageView.setImageResource(DrawableResources.ic_xxl_clock_gray_padding_20);
                // Each instantiation of a still-image page starts its own thread.
                new Thread(new BitmapLoadTask(this, item, imageView)).start();
            }
        } else if (r.b(item.file).startsWith("video")) {
            imageView.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
            r.b(activity, r.g(item.file.getPath()), item.file.getPath(), imageView, false);
            playIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fragment's tag is its class's simple name, the same string first passed
                    // to r.a. The player is shown only when r.a returns true.
                    if (r.a(fragmentManager, VideoPlayerFragment.class.getSimpleName())) {
                        new VideoPlayerFragment(item.file.getPath()).show(fragmentManager, VideoPlayerFragment.class.getSimpleName());
                    }
                }
            });
        } else if (r.b(item.file).startsWith("audio")) {
            imageView.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
            // Audio pages use the same player fragment as video pages, but get their thumbnail
            // from r.a rather than r.b.
            r.a(activity, r.g(item.file.getPath()), item.file.getPath(), imageView, false);
            playIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (r.a(fragmentManager, VideoPlayerFragment.class.getSimpleName())) {
                        new VideoPlayerFragment(item.file.getPath()).show(fragmentManager, VideoPlayerFragment.class.getSimpleName());
                    }
                }
            });
        }
        // The page is added to the container before it is returned, as the PagerAdapter contract
        // requires.
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs each page's root to be a RelativeLayout, or removal throws
        // ClassCastException.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    // Decodes the image off the UI thread, then shows it on the UI thread.
    public static class BitmapLoadTask implements Runnable {
        public final MediaPagerAdapter adapter;
        public final MediaFile item;
        public final PinchImageView imageView;

        public BitmapLoadTask(MediaPagerAdapter adapter, MediaFile item, PinchImageView imageView) {
            this.adapter = adapter;
            this.item = item;
            this.imageView = imageView;
        }

        @Override
        public void run() {
            // r.a may yield null. The UI step checks for that and then shows a broken-link image
            // instead.
            Bitmap bitmap = r.a(item.file.getPath(), r.i(adapter.activity));
            // Views may only be touched on the UI thread, so the result is posted there rather
            // than applied here.
            adapter.activity.runOnUiThread(new BitmapShowTask(this, bitmap));
        }

        public class BitmapShowTask implements Runnable {
            public final BitmapLoadTask loadTask;
            public final Bitmap bitmap;

            public BitmapShowTask(BitmapLoadTask loadTask, Bitmap bitmap) {
                this.loadTask = loadTask;
                this.bitmap = bitmap;
            }

            @Override
            public void run() {
                // On success the adapter's click listener is attached again. On failure the
                // listener set when the page was built stays.
                if (bitmap != null) {
                    loadTask.imageView.setImageBitmap(bitmap);
                    loadTask.imageView.setOnClickListener(loadTask.adapter.clickListener);
                } else {
                    loadTask.imageView.setImageResource(DrawableResources.ic_xxl_link_broken_gray_padding_20);
                }
            }
        }
    }
}
