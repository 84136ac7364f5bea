/*
 * Runs off the calling thread to build a thumbnail bitmap for one file with r.c. On success, a
 * second background thread saves the bitmap as name plus ".jpg" through r.a. The task then returns
 * to the UI thread to free the bitmap and load the file into the ImageView through ImageLoader,
 * with or without fade depending on noFade. If no bitmap is made, a broken-link icon is shown
 * instead.
 */
package app.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import app.resources.DrawableResources;

import b.b.k.r;

import java.io.File;

public final class FileThumbnailTask implements Runnable {
   public final String path;
   public final Activity activity;
   public final String name;
   public final boolean noFade;
   public final File file;
   public final ImageView imageView;

   public FileThumbnailTask(Activity activity, String path, String name, boolean noFade, File file, ImageView imageView) {
      this.activity = activity;
      this.path = path;
      this.name = name;
      this.noFade = noFade;
      this.file = file;
      this.imageView = imageView;
   }

   public void run() {
      // Computed on whatever thread runs this task, before any UI work.
      final Bitmap thumbnail = r.c(this.activity, this.path);

      this.activity.runOnUiThread(new Runnable() {
         public void run() {
            // Saving happens on its own thread, so the UI thread only starts it and never blocks.
            if(thumbnail != null) {
               (new Thread(new Runnable() {
                  public void run() {
                     // The saved name is the given name plus ".jpg"; for example, name "song"
                     // gives "song.jpg".
                     r.a(r.k(FileThumbnailTask.this.activity), FileThumbnailTask.this.name + ".jpg", thumbnail);
                     FileThumbnailTask.this.activity.runOnUiThread(new Runnable() {
                        public void run() {
                           // Recycled only after r.a has returned, so the save is finished with
                           // the bitmap. The ImageView is then filled from the file itself, not
                           // from this bitmap.
                           thumbnail.recycle();
                           if(FileThumbnailTask.this.noFade) {
                              ImageLoader.loadImageNoFade(FileThumbnailTask.this.activity, FileThumbnailTask.this.file, FileThumbnailTask.this.imageView, true);
                           } else {
                              ImageLoader.loadImage(FileThumbnailTask.this.activity, FileThumbnailTask.this.file, FileThumbnailTask.this.imageView, true);
                           }

                        }
                     });
                  }
               })).start();
            } else {
               FileThumbnailTask.this.imageView.setImageResource(DrawableResources.ic_xxl_link_broken_gray_padding_20);
               // Opaque black behind the broken-link icon.
               FileThumbnailTask.this.imageView.setBackgroundColor(Color.BLACK);
            }

         }
      });
   }
}
