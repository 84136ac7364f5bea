/*
 * Styles the shared header layout of left icon, right icon and title, and sizes views to a fixed
 * aspect ratio. setupToolbar only recolours and tolerates a null header; the icon variants also
 * set images, listeners and title and expect all three children.
 */
package app.util2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.k.r;

import app.resources.IdResources;

public class ToolbarUtils {
    public static void setupToolbar(Activity activity, View header) {
        // A null header, or one missing any of the three children, is skipped rather than failing;
        // the header's own r.b call still runs when only children are missing.
        if (header != null) {
            r.b(activity, header);
            ImageView ivLeft = (ImageView) header.findViewById(IdResources.ivLeft);
            ImageView ivRight = (ImageView) header.findViewById(IdResources.ivRight);
            TextView tvTitle = (TextView) header.findViewById(IdResources.tvTitle);
            if (ivLeft != null && ivRight != null && tvTitle != null) {
                r.a(activity, ivLeft);
                r.a(activity, ivRight);
                r.a(activity, tvTitle);
            }
        }
    }

    /**
     * Unlike setupToolbar it checks nothing, so a header lacking ivLeft or tvTitle fails with an
     * exception; ivRight is styled but given no image or listener.
     */
    public static void setupToolbarOneIcon(Activity activity, View header, int leftRes, View.OnClickListener leftClickListener, String title) {
        ImageView ivLeft = (ImageView) header.findViewById(IdResources.ivLeft);
        ImageView ivRight = (ImageView) header.findViewById(IdResources.ivRight);
        TextView tvTitle = (TextView) header.findViewById(IdResources.tvTitle);
        r.b(activity, header);
        r.a(activity, ivLeft);
        r.a(activity, ivRight);
        r.a(activity, tvTitle);
        ivLeft.setImageResource(leftRes);
        ivLeft.setOnClickListener(leftClickListener);
        tvTitle.setText(title);
    }

    public static void setupToolbarTwoIcons(Activity activity, View header, int leftRes, View.OnClickListener leftClickListener, int rightRes, View.OnClickListener rightClickListener, String title) {
        ImageView ivLeft = (ImageView) header.findViewById(IdResources.ivLeft);
        ImageView ivRight = (ImageView) header.findViewById(IdResources.ivRight);
        TextView tvTitle = (TextView) header.findViewById(IdResources.tvTitle);
        r.b(activity, header);
        r.a(activity, ivLeft);
        r.a(activity, ivRight);
        r.a(activity, tvTitle);
        ivLeft.setImageResource(leftRes);
        ivLeft.setOnClickListener(leftClickListener);
        ivRight.setImageResource(rightRes);
        ivRight.setOnClickListener(rightClickListener);
        tvTitle.setText(title);
    }

    // Sizes the view to fit inside width x height while keeping the aw:ah ratio.
    public static void fitAspectRatio(float width, float height, float aw, float ah, View view) {
        // Example: 1000 x 500 at 16:9 gives 2.0 >= 1.78, so width becomes 500 / 9 * 16 = 888.9 and
        // is cut to 888. 900 x 1600 gives 0.56 < 1.78, so height becomes 900 / 16 * 9 = 506.25,
        // cut to 506.
        if (width / height < aw / ah) {
            height = width / aw * ah;
        } else {
            width = height / ah * aw;
        }
        view.getLayoutParams().width = (int) width;
        view.getLayoutParams().height = (int) height;
        view.requestLayout();
    }
}
