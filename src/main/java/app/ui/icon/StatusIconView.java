/*
 * Draws a fixed-size round icon chosen by mode: mode 1 is a light gray disc with a black stroked
 * line, a right-side half circle and a line back, ending in a filled triangle head; mode 2 is a
 * white disc with an accent-colored closed stroke path; any other mode draws nothing. All geometry
 * is derived from size in the constructor, and onMeasure reports size by size.
 */
package app.ui.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import cool.welearn.xsz.R;

import compat.ColorResolver;

public class StatusIconView extends View {
    public int mode;
    public int size;
    public float radius;
    public float centerX;
    public float centerY;
    public Paint paint;
    public Path path;
    public float strokeWidth;
    public float iconSize;
    public RectF bounds;
    public int accentColor;

    public StatusIconView(Context context, int mode, int size) {
        super(context);
        this.mode = mode;
        this.size = size;
        this.radius = this.size / 2f;
        this.centerX = this.radius;
        this.centerY = this.radius;
        this.paint = new Paint();
        this.path = new Path();
        // For size 100: radius and center 50, stroke 2, iconSize about 8.33.
        this.strokeWidth = this.size / 50f;
        this.iconSize = this.size / 12f;
        // A box of height 2*iconSize to the right of the center; for size 100 it spans x 50 to
        // 66.67 and y 41.67 to 58.33.
        this.bounds = new RectF(this.centerX, this.centerY - iconSize,
                this.centerX + iconSize * 2, this.centerY + iconSize);
        accentColor = ColorResolver.getColor(context, R.color.easy_photos_camera_fg_accent);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.mode == 1) {
            paint.setAntiAlias(true);
            paint.setColor(0xeedcdcdc);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);

            paint.setColor(0xff000000);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.strokeWidth);
            path.moveTo(centerX - iconSize / 7f, centerY + iconSize);
            path.lineTo(centerX + iconSize, centerY + iconSize);
            // Starts at the box's bottom (90 degrees) and sweeps 180 degrees counterclockwise
            // through its right side to the top, meeting the previous line's end point.
            path.arcTo(bounds, 90, -180);
            path.lineTo(centerX - iconSize, centerY - iconSize);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // The triangle's tip is at the left and points back along the top line, which ends at
            // centerX - iconSize.
            path.moveTo(centerX - iconSize, (float) (centerY - iconSize * 1.5));
            path.lineTo(centerX - iconSize, (float) (centerY - iconSize/2.3));
            path.lineTo((float) (centerX - iconSize * 1.6), centerY - iconSize);
            path.close();
            canvas.drawPath(path, paint);
        }
        if (this.mode == 2) {
            paint.setAntiAlias(true);
            paint.setColor(0xffffffff);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);

            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(accentColor);
            paint.setStrokeWidth(this.strokeWidth);
            // These offsets are fractions of size rather than of iconSize.
            path.moveTo(centerX - size / 6f, centerY);
            path.lineTo(centerX - size / 21.2f, centerY + size / 7.7f);
            path.lineTo(centerX + size / 4f, centerY - size / 8.5f);
            path.lineTo(centerX - size / 21.2f, centerY + size / 9.4f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = size;
        int h = size;
        setMeasuredDimension(w, h);
    }

}
