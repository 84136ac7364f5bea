/*
 * Loads a file into an ImageView through Picasso, tagged with the given context. The boolean only
 * decides whether a clock placeholder and a broken-link error image are set. loadImageNoFade
 * additionally turns off Picasso's fade-in and, when the flag is false, uses one_pixel as both
 * placeholder and error.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import app.resources.DrawableResources;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class ImageLoader {
   public static void loadImage(Context context, File file, ImageView imageView, boolean fit) {
      RequestCreator request;
      if(fit) {
         request = Picasso.with(context).load(file);
         request.placeholder(DrawableResources.ic_xxl_clock_gray_padding_20);
         request.error(DrawableResources.ic_xxl_link_broken_gray_padding_20);
      } else {
         request = Picasso.with(context).load(file);
      }
      // Tagging by context lets Picasso pause, resume or cancel all requests made with the same
      // context as a group.
      request.tag(context);
      request.into(imageView, null);
   }

   public static void loadImageNoFade(Context context, File file, ImageView imageView, boolean fit) {
      RequestCreator request;
      int empty;
      if(fit) {
         request = Picasso.with(context).load(file);
         request.placeholder(DrawableResources.ic_xxl_clock_gray_padding_20);
         request.error(DrawableResources.ic_xxl_link_broken_gray_padding_20);
      } else {
         // One drawable serves as both placeholder and error, so a failed load looks the same as
         // one still pending.
         empty = DrawableResources.one_pixel;
         request = Picasso.with(context).load(file);
         request.placeholder(empty);
         request.error(empty);
      }
      // Set before the request runs, so it applies to this load.
      request.noFade();
      request.tag(context);
      request.into(imageView, null);
   }
}
