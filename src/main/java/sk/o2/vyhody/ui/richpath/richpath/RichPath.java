/*
 * Holds one parsed path, its stroke style and two animatable properties, trimPathEnd and
 * strokeAlpha. Their setters invalidate the owning view, so RichPathView's onDraw calls draw again
 * with the new values. The total length over all contours is measured once in the constructor and
 * used to trim across contours.
 */
package sk.o2.vyhody.ui.richpath.richpath;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

import androidx.core.graphics.PathParser;

// One <path> of the vector shown by a RichPathView, in viewport units.
public class RichPath {
    // the <path> attributes read, sorted by attribute id as Resources.obtainAttributes requires
    static final int[] ATTRS = {android.R.attr.pathData, android.R.attr.strokeColor,
            android.R.attr.strokeWidth, android.R.attr.trimPathEnd, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeAlpha};

    private final View view;
    private final Path path;
    private final Path trimmedPath = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float length;
    private final int strokeColor;
    private float strokeAlpha;
    private float trimPathEnd;

    /**
     * a must come from obtainAttributes with ATTRS, so indices 0–6 follow that array's order;
     * every value is read here, before the caller recycles it.
     */
    RichPath(View view, TypedArray a) {
        this.view = view;
        path = PathParser.createPathFromPathData(a.getString(0));
        strokeColor = a.getColor(1, Color.TRANSPARENT);
        paint.setStrokeWidth(a.getFloat(2, 0));
        // Defaults of 1 mean the whole path is drawn at the stroke colour's full alpha.
        trimPathEnd = a.getFloat(3, 1);
        // The XML enum values (butt, round, square and miter, round, bevel, each numbered from 0)
        // match the order of Paint.Cap and Paint.Join.
        paint.setStrokeCap(Paint.Cap.values()[a.getInt(4, 0)]);
        paint.setStrokeJoin(Paint.Join.values()[a.getInt(5, 0)]);
        strokeAlpha = a.getFloat(6, 1);
        float total = 0;
        PathMeasure measure = new PathMeasure(path, false);
        // PathMeasure starts on the first contour, hence do-while; contours of 10 and 30 give a
        // length of 40.
        do {
            total += measure.getLength();
        } while (measure.nextContour());
        length = total;
    }

    public float getTrimPathEnd() {
        return trimPathEnd;
    }

    public void setTrimPathEnd(float trimPathEnd) {
        this.trimPathEnd = trimPathEnd;
        view.invalidate();
    }

    public float getStrokeAlpha() {
        return strokeAlpha;
    }

    public void setStrokeAlpha(float strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
        view.invalidate();
    }

    void draw(Canvas canvas) {
        Path drawn = path;
        // Only values below 1 trim; 1 or more draws the untouched path.
        if (trimPathEnd < 1f) {
            trimmedPath.reset();
            // With contours 10 and 30 and a trim of 0.5, end is 20: all of the first contour, then
            // 0–10 of the second, after which end reaches 0 and the loop stops.
            float end = length * trimPathEnd;
            PathMeasure measure = new PathMeasure(path, false);
            do {
                float contour = measure.getLength();
                if (end > 0) {
                    // startWithMoveTo true starts each contour's piece as a new subpath, so the
                    // pieces are not joined by a line.
                    measure.getSegment(0, Math.min(end, contour), trimmedPath, true);
                }
                end -= contour;
            } while (end > 0 && measure.nextContour());
            drawn = trimmedPath;
        }
        // Only strokes are drawn; with a transparent colour or zero width nothing is drawn.
        if (Color.alpha(strokeColor) != 0 && paint.getStrokeWidth() > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            // Set after setColor, which resets the alpha: colour alpha 255 with strokeAlpha 0.5
            // gives round(127.5) = 128.
            paint.setAlpha(Math.round(Color.alpha(strokeColor) * strokeAlpha));
            canvas.drawPath(drawn, paint);
        }
    }
}
