/*
 * Builds an image thumbnail sized to one grid column, saves it as name plus ".jpg" on a second
 * background thread, and then loads the original file into the ImageView on the UI thread. If no
 * bitmap is produced it shows the broken-link icon, without the black background FileThumbnailTask
 * adds.
 */
package app.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.resources.DimenResources;
import app.resources.DrawableResources;

import b.b.k.r;

import java.io.File;

public final class ImageThumbnailTask implements Runnable {
   public final String path;
   public final Activity activity;
   public final String name;
   public final File file;
   public final ImageView imageView;

   public ImageThumbnailTask(Activity activity, String path, String name, File file, ImageView imageView) {
      this.activity = activity;
      this.path = path;
      this.name = name;
      this.file = file;
      this.imageView = imageView;
   }

   public void run() {
      // This is the same column arithmetic as in FileBrowserFragment, so thumbnails match the grid
      // cells. For example, if r.i returns 720 and the padding is 10 px, then width = (720 - 40) /
      // 3 = 226.
      int padding = this.activity.getResources().getDimensionPixelSize(DimenResources.paddingNormal) * 4;
      int width = (r.i(this.activity) - padding) / 3;
      Bitmap thumbnail = r.a(this.path, width);
      this.activity.runOnUiThread(new Runnable() {
         public void run() {
            if(thumbnail != null) {
               (new Thread(new Runnable() {
                  public void run() {
                     // Written under the name plus ".jpg" before the bitmap is recycled.
                     r.a(r.l(ImageThumbnailTask.this.activity), ImageThumbnailTask.this.name + ".jpg", thumbnail);
                     ImageThumbnailTask.this.activity.runOnUiThread(new Runnable() {
                        public void run() {
                           thumbnail.recycle();
                           // The view is filled from the file through Picasso, with the clock
                           // placeholder and broken-link error image.
                           ImageLoader.loadImage(ImageThumbnailTask.this.activity, ImageThumbnailTask.this.file, ImageThumbnailTask.this.imageView, true);
                        }
                     });
                  }
               })).start();
            } else {
               ImageThumbnailTask.this.imageView.setImageResource(DrawableResources.ic_xxl_link_broken_gray_padding_20);
            }

         }
      });
   }
}
