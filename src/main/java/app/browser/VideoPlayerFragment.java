/*
 * Plays the media file at a given path in a full-screen dialog, with a fading controller of
 * play/pause, 10-second skip buttons, chronometers and a seek bar. onCreateDialog builds the
 * window and binds the views. Playback begins only when VideoSurfaceCallback sees the surface
 * created and builds mediaPlayer, and ProgressUpdater, SeekBarListener, VideoSizeUpdater and
 * VideoCompletionListener all act on this fragment's public fields. A shared handler hides the
 * controller 10 seconds after the last interaction, and each control press or single tap restarts
 * that countdown. onDestroyView releases the player and nulls it, which also stops the progress
 * loop.
 */
package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import b.b.k.r;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.media.viewer.R;

import java.io.File;

public class VideoPlayerFragment
        extends DialogFragment
        implements View.OnClickListener, View.OnTouchListener {

    // Global
    public Activity activity;
    /**
     * Set only by the constructor; it is read when the surface is created and by the artwork
     * check.
     */
    public String videoPath;
    public Dialog dialog;

    public View parentLayout, controllerLayout;

    // Controller
    public MediaPlayer mediaPlayer;
    public SurfaceView surfaceView;

    public ImageView playPauseView; // Buttons
    public Button skipBackButton, skipNextButton;
    public Chronometer currentTimeView, totalTimeView; // Seek bar
    public SeekBar seekBar;

    /**
     * Bound to the looper of the thread that constructs the fragment. It carries only the
     * auto-hide posts, so removeCallbacks on it clears a pending hide without touching the
     * progress loop or resize posts, which use their own handlers.
     */
    public Handler handler = new Handler();
    /**
     * Does nothing when the controller is already hidden or not yet bound.
     */
    public Runnable hideControlsTask = new Runnable() { // Controller will auto hide after 10 seconds
        @Override
        public void run() {
            if (controllerLayout != null && controllerLayout.getVisibility() == View.VISIBLE) {
                controllerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                controllerLayout.setVisibility(View.GONE);
            }
        }
    };

    // Constructor
    public VideoPlayerFragment(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        // Sensor orientation lets the video rotate freely; onDestroyView puts the activity back to
        // portrait.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); // Set orientation & theme
        int statusBarColor = r.a((Context) activity, R.color.black);

        // Get dialog
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        // Status bar colouring needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set first, and both calls
        // exist only from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Color status bar on android API 21 and above
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(statusBarColor);
        }

        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Translucent; // Dialog style
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The local dialog is stored in the field so onResume and onDestroyView can reach it.
        this.dialog = dialog;
        dialog.setContentView(R.layout.dialog_media_player);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // Don't turn off screen
        // Views are bound after this; findViewById searches the content view set above.
        dialog.show();

        // Bind
        parentLayout = dialog.findViewById(R.id.layoutParentNew);

        surfaceView = dialog.findViewById(R.id.surfaceView);

        controllerLayout = dialog.findViewById(R.id.layoutController);
        playPauseView = dialog.findViewById(R.id.ivPlayPause);
        skipBackButton = dialog.findViewById(R.id.btSkipBack);
        skipNextButton = dialog.findViewById(R.id.btSkipNext);

        currentTimeView = dialog.findViewById(R.id.chrCurrentTime);
        totalTimeView = dialog.findViewById(R.id.chrTotalTime);
        seekBar = dialog.findViewById(R.id.seekDuration);
        seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Seekbar progress color
            seekBar.getProgressDrawable().setTint(r.a((Context) activity, R.color.borderDark));
            seekBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
        }

        // Must exist before the touch listeners are attached, because VideoTouchListener and
        // onTouch both forward to it.
        gestureDetector = new GestureDetector(activity, new GestureListener()); // Controller gesture

        // Start playback once the surface is ready
        surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));

        // Show blurred artwork for audio files
        if (r.b(new File(videoPath)).startsWith("audio")) {
            // ThumbnailBlurTask builds the bitmap on this new thread and does the blur and display
            // on the UI thread.
            ImageView iv = dialog.findViewById(R.id.iv);
            new Thread(new ThumbnailBlurTask(this, iv)).start();
        }

        // Listen to controller button press
        playPauseView.setOnClickListener(this);
        skipBackButton.setOnClickListener(this);
        skipNextButton.setOnClickListener(this);

        // Show controller on tap
        parentLayout.setOnClickListener(this);
        // A click on parentLayout reaches onClick but matches none of its ids, so taps there act
        // only through the gesture detector in VideoTouchListener.
        parentLayout.setOnTouchListener(new VideoTouchListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        // Lastly, initial delayed-hide the controller
        handler.postDelayed(hideControlsTask, 10000);

        return dialog;
    }

    // Handle configuration change
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Resize video frame
        new Handler().postDelayed(new VideoSizeUpdater(this), 200);

        // The resize runs 200 ms after this call returns, so it reads parentLayout's size as laid
        // out at that later moment rather than now.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The same delayed resize as onConfigurationChanged. It is static so the anonymous ad listener
     * can request it for the outer instance.
     */
    public static void postVideoResize(VideoPlayerFragment videoPlayerFragment) {
        new Handler().postDelayed(new VideoSizeUpdater(videoPlayerFragment), 200);
    }

    @Override
    public void onResume() {
        final AdView adView = dialog.findViewById(R.id.adView);
        // On load, the listener shows the ad and resizes the video to the changed space. After 15
        // seconds it hides the ad and resizes again.
        r.a(activity, adView, new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);

                // Resize video frame
                postVideoResize(VideoPlayerFragment.this);

                // Auto hide ad after 15 seconds
                new Handler().postDelayed(new Runnable() {
                                              @Override
                                              public void run() {
                                                  adView.setVisibility(View.GONE);

                                                  // Resize video frame
                                                  postVideoResize(VideoPlayerFragment.this);
                                              }
                                          }, 15000
                );
            }
        });

        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Return to portrait screen orientation
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // Allow screen to be turned off

        // Stop and destroy media player
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            // Nulling the field ends ProgressUpdater's rescheduling and makes VideoSizeUpdater and
            // onPause skip the player.
            mediaPlayer = null;

        }

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Pause video
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // The icon switches to play to match the paused state; nothing in onResume starts
            // playback again.
            mediaPlayer.pause();
            playPauseView.setImageResource(R.drawable.ic_l_play);
        }

        super.onPause();
    }

    // Handle action click events
    @Override
    public void onClick(View view) {
        // Pause or play video on button click
        if (view.getId() == R.id.ivPlayPause) {
            // Restart auto-hide countdown
            handler.removeCallbacks(hideControlsTask);
            handler.postDelayed(hideControlsTask, 10000);

            // The icon shows the action the next tap will take: play while paused, pause while
            // playing.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseView.setImageResource(R.drawable.ic_l_play);

            } else {
                mediaPlayer.start();
                playPauseView.setImageResource(R.drawable.ic_l_pause);

            }
        }

        // Skip 10 seconds backwards
        else if (view.getId() == R.id.btSkipBack) {
            r.a(view);

            // Restart auto-hide countdown
            handler.removeCallbacks(hideControlsTask);
            handler.postDelayed(hideControlsTask, 10000);

            // Clamped at 0: from 4000 ms, a back skip lands on 0 rather than -6000.
            int length = mediaPlayer.getCurrentPosition() - 10000;
            if (length < 0) {
                length = 0;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Precise seek on android API 26 and above
                mediaPlayer.seekTo(length, MediaPlayer.SEEK_CLOSEST);
            } else {
                mediaPlayer.seekTo(length);
            }
        }

        // Skip 10 seconds forwards
        else if (view.getId() == R.id.btSkipNext) {
            r.a(view);

            // Restart auto-hide countdown
            handler.removeCallbacks(hideControlsTask);
            handler.postDelayed(hideControlsTask, 10000);

            // Clamped at the duration: from 55000 ms in a 60000 ms file, a forward skip lands on
            // 60000.
            int length = mediaPlayer.getCurrentPosition() + 10000;
            if (length > mediaPlayer.getDuration()) {
                length = mediaPlayer.getDuration();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(length, MediaPlayer.SEEK_CLOSEST);
            } else {
                mediaPlayer.seekTo(length);
            }
        }
    }

    // Handle others touch events
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    // Handle gesture events
    public GestureDetector gestureDetector;

    /**
     * Single taps toggle the controller and double taps skip. onSingleTapConfirmed fires only
     * after the double-tap window passes, so a double tap does not also toggle.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        // Toggle controller on single tap
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Restart auto-hide countdown
            handler.removeCallbacks(hideControlsTask);
            // The countdown restarts even when this tap hides the controller; the later hide then
            // finds it GONE and does nothing.
            handler.postDelayed(hideControlsTask, 10000);

            if (controllerLayout.getVisibility() == View.VISIBLE) {
                controllerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                controllerLayout.setVisibility(View.GONE);

            } else {
                controllerLayout.setVisibility(View.VISIBLE);
                controllerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));

            }

            return super.onSingleTapConfirmed(event);
        }

        // Skip 10 seconds backwards on double tap left and forwards otherwise
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Reshow controller first
            if (controllerLayout.getVisibility() == View.GONE) {
                // Shown directly, without the fade-in used by single taps.
                controllerLayout.setVisibility(View.VISIBLE);
            }

            int width = r.i(activity);
            // Left of the middle skips back and right of it skips forward. With a width value of
            // 1080, x=300 goes back, x=800 goes forward, and exactly 540 does neither.
            if ((int) event.getX() < width / 2) {
                // performClick runs onClick's skip branch, including its countdown restart.
                skipBackButton.performClick();
            } else if ((int) event.getX() > width / 2) {
                skipNextButton.performClick();
            }

            return super.onDoubleTap(event);
        }
    }
}
