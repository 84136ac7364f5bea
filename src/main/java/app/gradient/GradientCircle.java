/*
 * Draws one filled circle with a radial gradient into a new ARGB_8888 bitmap of width by height.
 * The circle is centred and shaded from opaque black at its centre to fully transparent white at
 * its edge. The bitmap is tagged with the given density.
 */
package app.gradient;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

public class GradientCircle extends BitmapSource {
	public int width;
	public int height;
	public int radius;
	public int density;

	public GradientCircle(int width, int height, int radius, int density) {
		this.width = width;
		this.height = height;
		this.radius = radius;
		this.density = density;
	}

	@Override
	public Bitmap render() {
		// Integer division places the centre, so a width of 101 gives x 50. Masking Color.WHITE
		// with 0x00FFFFFF clears its alpha byte, which makes the rim transparent white.
		RadialGradient gradient = new RadialGradient(width / 2, height / 2,
				radius, Color.BLACK, Color.WHITE & 0x00FFFFFF,
				Shader.TileMode.CLAMP);
		Paint polyPaint = new Paint();
		polyPaint.setDither(true);
		polyPaint.setShader(gradient);
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		// The stored density decides how the platform scales this bitmap when it is drawn onto a
		// canvas of a different density.
		bitmap.setDensity(this.density);
		Canvas c = new Canvas(bitmap);
		c.drawCircle(width / 2, height / 2, radius, polyPaint);
		return bitmap;
	}
}
