/*
 * Makes a full-screen-kind video thumbnail with ThumbnailUtils, falling back to the
 * no_thumbnail_video drawable when none can be made. The bitmap is then saved as name plus ".jpg"
 * on a second thread. Afterwards, on the UI thread, the bitmap is freed and the video file is
 * loaded into the ImageView through ImageLoader, with or without fade depending on noFade.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import app.resources.DrawableResources;

import b.b.k.r;

import java.io.File;

public final class VideoThumbnailTask implements Runnable {
   public final String path;
   public final Activity activity;
   public final String name;
   public final boolean noFade;
   public final File file;
   public final ImageView imageView;

   public VideoThumbnailTask(Activity activity, String path, String name, boolean noFade, File file, ImageView imageView) {
      this.activity = activity;
      this.path = path;
      this.name = name;
      this.noFade = noFade;
      this.file = file;
      this.imageView = imageView;
   }

   public void run() {
      Context context = this.activity;
      // createVideoThumbnail returns null when no frame can be taken from the file, which is what
      // the fallback below handles.
      Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(this.path, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
      if(bitmap == null) {
         // Because of this fallback there is no broken-icon branch, unlike the image and file
         // tasks; the placeholder drawable is saved instead.
         bitmap = BitmapFactory.decodeResource(context.getResources(), DrawableResources.no_thumbnail_video);
      }

      final Bitmap thumbnail = bitmap;
      // The hop to the UI thread only starts another thread, so the save still runs off the UI
      // thread.
      this.activity.runOnUiThread(new Runnable() {
         public void run() {
            (new Thread(new Runnable() {
               public void run() {
                  r.a(r.m(VideoThumbnailTask.this.activity), VideoThumbnailTask.this.name + ".jpg", thumbnail);
                  VideoThumbnailTask.this.activity.runOnUiThread(new Runnable() {
                     public void run() {
                        // Freed after the save completes, on the UI thread, just before the view
                        // is refilled from the video file itself.
                        thumbnail.recycle();
                        if(VideoThumbnailTask.this.noFade) {
                           ImageLoader.loadImageNoFade(VideoThumbnailTask.this.activity, VideoThumbnailTask.this.file, VideoThumbnailTask.this.imageView, true);
                        } else {
                           ImageLoader.loadImage(VideoThumbnailTask.this.activity, VideoThumbnailTask.this.file, VideoThumbnailTask.this.imageView, true);
                        }

                     }
                  });
               }
            })).start();
         }
      });
   }
}
