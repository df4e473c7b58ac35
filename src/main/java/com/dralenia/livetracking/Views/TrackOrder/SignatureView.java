/*
 * Records finger strokes into one continuous Path and paints it with a round-capped, round-joined
 * black stroke. The empty flag tracks whether any line has been added. The signature activity
 * checks isEmpty before calling getSignatureBitmap, and clear() resets both the path and the flag.
 */
package com.dralenia.livetracking.Views.TrackOrder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawing area for the recipient's signature: each touch stroke is added to one path drawn in
 * black on white.
 */
public class SignatureView extends View {

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean empty = true;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Three density-independent pixels converted to screen pixels, e.g. 3 × density 2.0 gives
        // a 6 px stroke.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // DOWN starts a new subpath without a line. MOVE and UP each extend it to the current
            // point, so even a tap, a down and then an up at the same spot, marks the pad as
            // signed.
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                empty = false;
                break;
            // Other actions, such as cancel, are not consumed and leave the path unchanged.
            default:
                return false;
        }
        // Returning true for DOWN is what makes the view receive the MOVE and UP events that
        // follow; a redraw is requested only for handled actions.
        invalidate();
        return true;
    }

    public void clear() {
        path.reset();
        empty = true;
        invalidate();
    }

    /**
     * True while nothing has been drawn since creation or the last clear().
     */
    public boolean isEmpty() {
        return empty;
    }

    /**
     * The signature as drawn on screen, on a white background.
     */
    public Bitmap getSignatureBitmap() {
        // Clamping to 1 keeps createBitmap from throwing when the view has not been laid out yet
        // and its width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // draw() renders the view, including any background it has, and then the path through
        // onDraw, all on top of the white fill.
        draw(canvas);
        return bitmap;
    }
}
