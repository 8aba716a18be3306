/*
 * Captures a finger-drawn signature as one smoothed stroke path, tracks the box the stroke covers,
 * and exports it as a PNG. Touch events extend the shared path and bounds, and onDraw paints that
 * path. clear resets both. save redraws the path on white into a bitmap, optionally cropped to the
 * bounds.
 */
package com.lansalio.wzcj.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SignatureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private RectF bounds;
    /**
     * The previous touch point; each move curves from here.
     */
    private float lastX, lastY;
    private boolean touched;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking the gesture, so vertical strokes draw
                // instead of scrolling.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The last point is the control and the midpoint is the end, which rounds corners:
                // last (10,20) and now (30,40) end the curve at (20,30).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                // Bounds start at the first move's previous point, so a tap with no move leaves
                // them null and touched false.
                if (bounds == null) bounds = new RectF(lastX, lastY, lastX, lastY);
                bounds.union(x, y);
                touched = true;
                invalidate();
                break;
            // Other actions return at once without moving lastX and lastY; every event returns
            // true so the view keeps receiving the gesture.
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public boolean getTouched() {
        return touched;
    }

    public void clear() {
        path.reset();
        bounds = null;
        touched = false;
        invalidate();
    }

    public File save(Context context, boolean clearBlank, int blankPadding) throws IOException {
        // At least 1x1, because creating a bitmap with a zero side fails before layout has given
        // the view a size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        if (clearBlank && bounds != null) {
            // Half the stroke width keeps the line's outer edge inside the crop; an 8 px stroke
            // and blankPadding 10 give pad 14, so bounds left 50.7 becomes 36 and right 200.2
            // becomes 215, before clamping to the bitmap.
            float pad = paint.getStrokeWidth() / 2 + blankPadding;
            int left = Math.max(0, (int) (bounds.left - pad));
            int top = Math.max(0, (int) (bounds.top - pad));
            int right = Math.min(bitmap.getWidth(), (int) Math.ceil(bounds.right + pad));
            int bottom = Math.min(bitmap.getHeight(), (int) Math.ceil(bounds.bottom + pad));
            // An empty crop keeps the full bitmap.
            if (right > left && bottom > top) {
                bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
            }
        }
        // A time-stamped name in the app cache directory, so each save writes a new file.
        File file = new File(context.getCacheDir(), "signature_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("PNG encoding failed");
        }
        return file;
    }
}
