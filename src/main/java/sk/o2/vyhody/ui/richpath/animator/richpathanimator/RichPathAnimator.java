/*
 * Gathers target paths and keyframe values through chained calls; start() then snapshots them into
 * per-path arrays and drives a single ValueAnimator from 0 to 1. Each update maps the fraction
 * onto every path's keyframes for trimPathEnd and strokeAlpha. A property never set is left
 * untouched. Setting values again after start() replaces only the fields, so a running animation
 * keeps the arrays it took.
 */
package sk.o2.vyhody.ui.richpath.animator.richpathanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import sk.o2.vyhody.ui.richpath.richpath.RichPath;

// Animates the stroke of RichPaths. A single value animates from the path's current value;
// the animation runs (and the listener hears onStart/onStop) even when there is no path.
public class RichPathAnimator {
    private final RichPath[] paths;
    private float[] trimPathEnd;
    private float[] strokeAlpha;
    /**
     * Duration in milliseconds, used unless durationSet is called.
     */
    private long duration = 300;
    private AnimationListener animationListener;

    private RichPathAnimator(RichPath[] paths) {
        this.paths = paths;
    }

    public static RichPathAnimator animate(RichPath... paths) {
        return new RichPathAnimator(paths);
    }

    public RichPathAnimator trimPathEnd(float... values) {
        trimPathEnd = values;
        return this;
    }

    public RichPathAnimator strokeAlpha(float... values) {
        strokeAlpha = values;
        return this;
    }

    public RichPathAnimator durationSet(long duration) {
        this.duration = duration;
        return this;
    }

    public RichPathAnimator animationListener(AnimationListener listener) {
        animationListener = listener;
        return this;
    }

    public RichPathAnimator start() {
        final List<RichPath> targets = new ArrayList<>();
        final List<float[]> trims = new ArrayList<>();
        final List<float[]> alphas = new ArrayList<>();
        for (RichPath path : paths) {
            // Null paths are skipped, so a miss from findRichPathByIndex does not stop the other
            // paths animating.
            if (path != null) {
                targets.add(path);
                // The path's current value is read here, at start(), not when the keyframes were
                // given.
                trims.add(fromCurrent(trimPathEnd, path.getTrimPathEnd()));
                alphas.add(fromCurrent(strokeAlpha, path.getStrokeAlpha()));
            }
        }
        // One animator drives all paths, with ValueAnimator's default accelerate-decelerate
        // interpolation of the 0–1 fraction.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                for (int i = 0; i < targets.size(); i++) {
                    if (trims.get(i) != null) {
                        targets.get(i).setTrimPathEnd(valueAt(trims.get(i), fraction));
                    }
                    if (alphas.get(i) != null) {
                        targets.get(i).setStrokeAlpha(valueAt(alphas.get(i), fraction));
                    }
                }
            }
        });
        // The listener is attached only if set before start().
        if (animationListener != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animationListener.onStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animationListener.onStop();
                }
            });
        }
        animator.start();
        return this;
    }

    private static float[] fromCurrent(float[] values, float current) {
        // A single target becomes a two-point animation from the current value: values {0.5} with
        // current 1 give {1, 0.5}; longer arrays and null pass through unchanged.
        return values != null && values.length == 1 ? new float[]{current, values[0]} : values;
    }

    private static float valueAt(float[] values, float fraction) {
        // Spreads the fraction evenly over the gaps between keyframes and expects at least two
        // values. With {0, 1, 0.5} and fraction 0.75: position 1.5, index 1, result 1 + (0.5 − 1)
        // × 0.5 = 0.75. At fraction 1 the index clamps to 1, giving the last value 0.5.
        float position = fraction * (values.length - 1);
        int index = Math.min((int) position, values.length - 2);
        return values[index] + (values[index + 1] - values[index]) * (position - index);
    }
}
