package app.image;

import android.content.Context;
import android.widget.ImageView;

import app.resources.DrawableResources;

import c.e.a.t;
import c.e.a.x;

import java.io.File;

/**
 * Builds and runs image requests for thumbnail views; `fit` decides whether the clock and
 * broken-link placeholders are set.
 */
public class ImageLoader {
   public static void loadImage(Context context, File file, ImageView imageView, boolean fit) {
      x request;
      if(fit) {
         request = t.a(context).a(file);
         request.b(DrawableResources.ic_xxl_clock_gray_padding_20);
         request.a(DrawableResources.ic_xxl_link_broken_gray_padding_20);
      } else {
         request = t.a(context).a(file);
      }
      request.a(context);
      request.a(imageView, null);
   }

   public static void loadImageNoFade(Context context, File file, ImageView imageView, boolean fit) {
      x request;
      int empty;
      if(fit) {
         request = t.a(context).a(file);
         request.b(DrawableResources.ic_xxl_clock_gray_padding_20);
         request.a(DrawableResources.ic_xxl_link_broken_gray_padding_20);
      } else {
         empty = DrawableResources.one_pixel;
         request = t.a(context).a(file);
         request.b(empty);
         request.a(empty);
      }
      // Both flags are set before the request runs, so they apply to this load.
      request.c_4 = true;
      request.b.e = true;
      request.a(context);
      request.a(imageView, null);
   }
}
