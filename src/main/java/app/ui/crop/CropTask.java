package app.ui.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.Log;

import b.b.k.r;

import app.gradient.BitmapSource;
import app.util.Utils;

/**
 * Background crop. Mode 1 (MainActivity's eraser) clears the selection area out of
 * output. Any other mode copies the selected region of source onto output at the offset.
 */
public class CropTask extends AsyncTask<Void, Void, Bitmap> {

    public Bitmap selection;
    public Bitmap source;
    public Bitmap output;
    public BitmapSource cropSelection;
    public float offsetX;
    public float offsetY;
    public int mode;
    public Bitmap result;
    public OnCropListener listener;

    public interface OnCropListener {
        void onCropped(CropTask task);
    }

    public CropTask(OnCropListener listener, BitmapSource cropSelection, Bitmap source, Bitmap output, float offsetX, float offsetY, int mode) {
        this.listener = listener;
        this.source = source;
        this.output = output;
        this.cropSelection = cropSelection;
        // The selection renders at once on the constructing thread, not in the background.
        this.selection = this.cropSelection.render();
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.mode = mode;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public Bitmap doInBackground(Void[] v) {

        // Offsets are truncated toward zero. The new ARGB_8888 bitmap starts fully transparent, so
        // only the strips around the selection are copied and the hole stays clear. Each branch
        // covers one combination of touching the left/top edge (offset 0) or the right/bottom edge
        // (sum equals the size). Left and right strips are full height. Top and bottom strips are
        // only the selection's width. Example: b 100x80 with s 30x20 at (10,15) gives left 10x80,
        // top 30x15 at (10,0), right 60x80 at (40,0) and bottom 30x45 at (10,35). A selection
        // that spans the full width or height, or runs past an edge, takes the last branch.
        if (this.mode == 1) {
            Bitmap b = this.output;
            Bitmap s = this.selection;
            int offX = (int) this.offsetX;
            int offY = (int) this.offsetY;
            Bitmap out = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(out);

            if (offX > 0 && offY > 0 && offX + s.getWidth() < b.getWidth() && offY + s.getHeight() < b.getHeight()) {
                // left
                Bitmap left = Bitmap.createBitmap(b, (int) 0, (int) 0, (int) offX, (int) b.getHeight());
                // top
                Bitmap top = Bitmap.createBitmap(b, (int) offX, (int) 0, (int) s.getWidth(), (int) (offY));
                // right
                Bitmap right = Bitmap.createBitmap(b, (int) (offX + s.getWidth()), (int) 0, (int) (b.getWidth() - (offX + s.getWidth())), (int) b.getHeight());
                // bottom
                Bitmap bottom = Bitmap.createBitmap(b, (int) offX, (int) (offY + s.getHeight()), (int) s.getWidth(), (int) (b.getHeight() - (offY + s.getHeight())));

                //draw left
                Utils.drawBitmapAt(cv, left, 0, 0);
                //draw top
                cv.drawBitmap(top, (int) offX, 0, new Paint());
                //draw right
                cv.drawBitmap(right, (int) (offX + s.getWidth()), 0, new Paint());
                //draw bottom
                Utils.drawBitmapAt(cv, bottom, (int) offX, (int) (offY + s.getHeight()));

            } else if (offX == 0 && offY > 0 && offX + s.getWidth() < b.getWidth() && offY + s.getHeight() < b.getHeight()) {
                // top block start offsetX
                Bitmap top = Bitmap.createBitmap(b, (int) offX, (int) 0, (int) s.getWidth(), (int) (offY));
                // block right
                Bitmap right = Bitmap.createBitmap(b, (int) (offX + s.getWidth()), (int) 0, (int) (b.getWidth() - (offX + s.getWidth())), (int) b.getHeight());
                // bottom
                Bitmap bottom = Bitmap.createBitmap(b, (int) offX, (int) (offY + s.getHeight()), (int) s.getWidth(), (int) (b.getHeight() - (offY + s.getHeight())));

                //draw top
                cv.drawBitmap(top, (int) offX, 0, new Paint());
                //draw right
                cv.drawBitmap(right, (int) (offX + s.getWidth()), 0, new Paint());
                //draw bottom
                Utils.drawBitmapAt(cv, bottom, (int) offX, (int) (offY + s.getHeight()));


            } else if (offX > 0 && offY == 0 && offX + s.getWidth() < b.getWidth() && offY + s.getHeight() < b.getHeight()) {
                // block left start 0 offsetY
                Bitmap left = Bitmap.createBitmap(b, (int) 0, (int) 0, (int) offX, (int) b.getHeight());
                // right
                Bitmap right = Bitmap.createBitmap(b, (int) (offX + s.getWidth()), (int) 0, (int) (b.getWidth() - (offX + s.getWidth())), (int) b.getHeight());
                // bottom
                Bitmap bottom = Bitmap.createBitmap(b, (int) offX, (int) (offY + s.getHeight()), (int) s.getWidth(), (int) (b.getHeight() - (offY + s.getHeight())));


                //draw left
                cv.drawBitmap(left, (int) 0, (int) 0, new Paint());
                //draw right
                Utils.drawBitmapAt(cv, right, (int) (offX + s.getWidth()), 0);
                //draw bottom
                cv.drawBitmap(bottom, (int) offX, (int) (offY + s.getHeight()), new Paint());

            } else if (offX > 0 && offY > 0 && (offX + s.getWidth()) == b.getWidth() && (offY + s.getHeight()) < b.getHeight()) {
                //block left start offset 0 end offsetX
                Bitmap left = Bitmap.createBitmap(b, (int) 0, (int) 0, (int) offX, (int) b.getHeight());
                // top
                Bitmap top = Bitmap.createBitmap(b, (int) offX, (int) 0, (int) s.getWidth(), (int) (offY));
                // bottom
                Bitmap bottom = Bitmap.createBitmap(b, (int) (offX), (int) (offY + s.getHeight()), (int) (s.getWidth()), (int) (b.getHeight() - (offY + s.getHeight())));

                //draw left
                Utils.drawBitmapAt(cv, left, 0, (int) 0);
                //draw top
                cv.drawBitmap(top, (int) offX, 0, new Paint());
                //draw bottom
                cv.drawBitmap(bottom, (int) (offX), (int) (offY + s.getHeight()), new Paint());

            } else if (offX > 0 && offY > 0 && (offX + s.getWidth()) < b.getWidth() && (offY + s.getHeight()) == b.getHeight()) {
                //block left
                Bitmap left = Bitmap.createBitmap(b, (int) 0, (int) 0, (int) offX, (int) b.getHeight());
                // top
                Bitmap top = Bitmap.createBitmap(b, (int) offX, (int) 0, (int) s.getWidth(), (int) (offY));
                // right
                Bitmap right = Bitmap.createBitmap(b, (int) (offX + s.getWidth()), (int) 0, (int) (b.getWidth() - (offX + s.getWidth())), (int) b.getHeight());

                //draw left
                Utils.drawBitmapAt(cv, left, 0, 0);
                //draw top
                cv.drawBitmap(top, (int) offX, 0, new Paint());
                //draw right
                cv.drawBitmap(right, (int) (offX + s.getWidth()), 0, new Paint());

            } else if (offX == 0 && offY == 0 && (offX + s.getWidth()) < b.getWidth() && (offY + s.getHeight()) < b.getHeight()) {
                //block right bottom
                Bitmap right = Bitmap.createBitmap(b, (int) (offX + s.getWidth()), (int) 0, (int) (b.getWidth() - (offX + s.getWidth())), (int) b.getHeight());
                // bottom
                Bitmap bottom = Bitmap.createBitmap(b, (int) (offX), (int) (offY + s.getHeight()), (int) (s.getWidth()), (int) (b.getHeight() - (offY + s.getHeight())));
                //draw right
                Utils.drawBitmapAt(cv, right, offX + s.getWidth(), 0);
                //draw bottom
                cv.drawBitmap(bottom, (int) (offX), (int) (offY + s.getHeight()), new Paint());

            } else if (offX > 0 && offY == 0 && (offX + s.getWidth()) == b.getWidth() && (offY + s.getHeight()) < b.getHeight()) {
                //block l
                Bitmap left = Bitmap.createBitmap(b, (int) 0, (int) 0, (int) offX, (int) b.getHeight());
                // bottom
                Bitmap bottom = Bitmap.createBitmap(b, (int) (offX), (int) (offY + s.getHeight()), (int) (s.getWidth()), (int) (b.getHeight() - (offY + s.getHeight())));
                //draw left
                Utils.drawBitmapAt(cv, left, 0, 0);
                //draw bottom
                cv.drawBitmap(bottom, (int) (offX), (int) (offY + s.getHeight()), new Paint());

            } else if (offX > 0 && offY > 0 && (offX + s.getWidth()) == b.getWidth() && (offY + s.getHeight()) == b.getHeight()) {
                //block l
                Bitmap left = Bitmap.createBitmap(b, (int) 0, (int) 0, (int) offX, (int) b.getHeight());
                // top
                Bitmap top = Bitmap.createBitmap(b, (int) offX, (int) 0, (int) s.getWidth(), (int) (offY));
                //draw l
                Utils.drawBitmapAt(cv, left, 0, 0);
                //draw top
                cv.drawBitmap(top, (int) offX, 0, new Paint());

            } else if (offX == 0 && offY > 0 && (offX + s.getWidth()) < b.getWidth() && (offY + s.getHeight()) == b.getHeight()) {
                //block top
                Bitmap top = Bitmap.createBitmap(b, (int) offX, (int) 0, (int) s.getWidth(), (int) (offY));
                // right
                Bitmap right = Bitmap.createBitmap(b, (int) (offX + s.getWidth()), (int) 0, (int) (b.getWidth() - (offX + s.getWidth())), (int) b.getHeight());
                //draw top
                cv.drawBitmap(top, (int) offX, 0, new Paint());
                //draw right
                cv.drawBitmap(right, (int) (offX + s.getWidth()), 0, new Paint());
            } else {
                // all of b, then the part under the selection cleared
                cv.drawBitmap(b, 0, 0, new Paint());
                cv.clipRect(offX, offY, offX + s.getWidth(), offY + s.getHeight());
                cv.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
            // The new bitmap replaces output. The previous output is not recycled here.
            this.output = out;
        } else {
            Bitmap b = this.source;
            Bitmap s = this.selection;
            int offX = (int) this.offsetX;
            int offY = (int) this.offsetY;
            int width = s.getWidth();
            int height = s.getHeight();
            // Drawing needs a mutable bitmap. The original source is recycled, so the caller's
            // source reference must not be used afterward.
            if (!b.isMutable()) {
                Bitmap mutable = b.copy(Bitmap.Config.ARGB_8888, true);
                b.recycle();
                b = mutable;
            }
            b.setHasAlpha(true);
            // Shrinks an oversized selection to fit the source while keeping its aspect ratio,
            // fitted to the width when it is wider in proportion than the source, else to the
            // height, and at least one pixel each way. Example: source 100x80 with selection
            // 200x50 gives newH = 100*50/200 = 25, so 100x25.
            if (s.getWidth() > b.getWidth() || s.getHeight() > b.getHeight()) {
                int newW = b.getWidth();
                int newH = b.getHeight();
                int selW = s.getWidth();
                int selH = s.getHeight();
                if (selW * newH > selH * newW) {
                    newH = Math.max(1, (newW * selH) / selW);
                } else {
                    newW = Math.max(1, (newH * selW) / selH);
                }
                s = Bitmap.createScaledBitmap(s, newW, newH, false);
            }
            // Offsets are passed through r.a with the source and selection sizes before they are
            // used as crop origins.
            int offYAligned = (int) r.a(offY, b.getHeight(), s.getHeight());
            int offXAligned = (int) r.a(offX, b.getWidth(), s.getWidth());
            Log.e("TAG", Utils.newBuilderFrom("source Size: w").append(b.getWidth()).append(" h:").append(b.getHeight()).toString());

            Matrix matrix = new Matrix();
            matrix.setRotate(-45f);

            // Cuts with the selection's size after any scaling, starting at the aligned offsets.
            Bitmap src = Bitmap.createBitmap(b, offXAligned, offYAligned, s.getWidth(), s.getHeight());
            Canvas canvas = new Canvas(src);
            Rect selectionRect = canvas.getClipBounds();
            // A negative offset gives a negative inset, which grows the clip. A zero offset leaves
            // that side unchanged.
            selectionRect.inset(offX >= 0 ? 0 : offX, offY >= 0 ? 0 : offY);
            canvas.clipRect(selectionRect);
            // Draws back where it was cut, so the restored pixels are the very ones the eraser
            // cleared (it too truncates the offsets).
            Utils.drawBitmapAt(new Canvas(this.output), src, offXAligned, offYAligned);
        }
        // The bitmap is handed over through result, and doInBackground returns null.
        // onPostExecute's argument is therefore always null, and listeners must read task.result.
        this.result = this.output;
        return null;
    }

    @Override
    public void onPostExecute(Bitmap result) {
        // The listener is optional. With no listener the crop result goes unread.
        if (this.listener != null) {
            this.listener.onCropped(this);
        }
    }
}
