/*
 * Parses the vector XML named by app:vector once, in the constructor. The vector tag gives the
 * intrinsic size and viewport, and each path tag becomes a RichPath in document order, so
 * findRichPathByIndex(i) returns the i-th path. onMeasure asks for the intrinsic size; onDraw
 * scales the viewport uniformly to fit, centred inside the padding, and draws every path. Animated
 * RichPaths invalidate this view, which triggers onDraw again.
 */
package sk.o2.vyhody.ui.richpath.richpath;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sk.o2.vyhody.R;

// Draws the paths of the vector drawable given by app:vector, each one animatable as a RichPath.
public class RichPathView extends View {
    private static final String TAG = RichPathView.class.getSimpleName();
    // sorted by attribute id, as Resources.obtainAttributes requires
    private static final int[] VECTOR_ATTRS = {android.R.attr.height, android.R.attr.width,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};

    private final List<RichPath> paths = new ArrayList<>();
    /**
     * Width and height are pixel dimensions; the viewport sizes are in the path data's own units.
     */
    private float vectorWidth, vectorHeight, viewportWidth, viewportHeight;

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RichPathView);
        // 0 means no vector was given: nothing is loaded and the view asks for a size of 0.
        int vector = a.getResourceId(R.styleable.RichPathView_vector, 0);
        a.recycle();
        if (vector != 0) {
            loadVector(vector);
        }
    }

    private void loadVector(int id) {
        XmlResourceParser parser = getResources().getXml(id);
        try {
            // Tags other than vector and path, such as group, are skipped, but paths nested inside
            // them are still read.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("vector".equals(parser.getName())) {
                    TypedArray a = getResources().obtainAttributes(parser, VECTOR_ATTRS);
                    // Indices follow VECTOR_ATTRS order, so 0 is height and 1 is width.
                    vectorHeight = a.getDimension(0, 0);
                    vectorWidth = a.getDimension(1, 0);
                    // A missing viewport falls back to the pixel size in the same direction.
                    viewportWidth = a.getFloat(2, vectorWidth);
                    viewportHeight = a.getFloat(3, vectorHeight);
                    a.recycle();
                } else if ("path".equals(parser.getName())) {
                    TypedArray a = getResources().obtainAttributes(parser, RichPath.ATTRS);
                    paths.add(new RichPath(this, a));
                    a.recycle();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse error, paths already read are kept and drawn.
            Log.e(TAG, Log.getStackTraceString(e));
        } finally {
            parser.close();
        }
    }

    public RichPath findRichPathByIndex(int index) {
        // Out-of-range indices give null, which RichPathAnimator skips.
        return index >= 0 && index < paths.size() ? paths.get(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize gives the vector's size under wrap_content, capped by the available space,
        // and the given size under an exact spec.
        setMeasuredDimension(resolveSize(Math.round(vectorWidth), widthMeasureSpec),
                resolveSize(Math.round(vectorHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards the divisions below; with no vector loaded nothing is drawn.
        if (viewportWidth <= 0 || viewportHeight <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Content of 200×100 with a 24×24 viewport gives scale min(8.33, 4.17) = 4.17, a 100×100
        // drawing shifted 50 px right to centre it.
        float scale = Math.min(width / viewportWidth, height / viewportHeight);
        // Saving and restoring keeps the translate and scale from leaking into later drawing on
        // this canvas.
        canvas.save();
        canvas.translate(getPaddingLeft() + (width - viewportWidth * scale) / 2,
                getPaddingTop() + (height - viewportHeight * scale) / 2);
        canvas.scale(scale, scale);
        for (RichPath path : paths) {
            path.draw(canvas);
        }
        canvas.restore();
    }
}
