/*
 * Plays up to four one-shot frame animations in sequence during login. It alternates between two
 * ImageViews, so each new animation appears in one view while the other is hidden. The next
 * animation starts in two cases: the current one's duration has passed and enough items are
 * loaded, or addItemLoaded reports an item while none is running. onPause, pause and
 * loadingFinished all set mFinished, which blocks any further start; loadingFinished also shows
 * the finished image.
 */
package sk.o2.vyhody.fragments;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import sk.o2.vyhody.R;

public class LoginLoadingAnimatingFragment extends Fragment {
    private static final String TAG = "LoginLoadingAnimFr";
    private static final int mAnimCount = 4;
    /**
     * Velkost int poľa mAnimDrawables by mala zodpovedať hodnote konštanty mAnimCount, teda
     * maximálnemu počtu animácií, ktoré môžu byť zobrazené počas loginu
     */
    private int[] mAnimDrawables;
    private ImageView mImageView_1;
    private ImageView mImageView_2;
    private ImageView mImageViewLoadingFinished;
    /**
     * Index of the next animation to start, from 0 up to mAnimCount. It also picks the view: even
     * indexes show in imageView2 and odd ones in imageView1.
     */
    private int mActual = 0;
    /**
     * Reset to 500 ms before each animation and then increased by the sum of its frame durations,
     * giving the wait before the next step.
     */
    private int mAnimationDuration = 0;

    private boolean mFinished = false;
    /**
     * Starts at 1, so animations 0 and 1 play back to back, and each later one waits for another
     * addItemLoaded call. The third animation needs a count of 2, the fourth a count of 3.
     */
    private int mLoadedItemsCount = 1;
    private int mStaticTextLoadedCount = 0;
    /**
     * True from an animation's start until its timer fires; addItemLoaded starts an animation only
     * while this is false.
     */
    private boolean mAnimationRunning;
    AnimationDrawable animation;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login_loading_animating, container, false);
        mImageView_1 = (ImageView) v.findViewById(R.id.imageView1);
        mImageView_2 = (ImageView) v.findViewById(R.id.imageView2);
        mImageViewLoadingFinished = (ImageView) v.findViewById(R.id.ivFinished);
        mAnimDrawables = new int[]{
                R.drawable.data_loading_anim_1,
                R.drawable.data_loading_anim_2,
                R.drawable.data_loading_anim_3,
                R.drawable.data_loading_anim_4
        };
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart calls this on every start, but once onPause has set mFinished it returns at
        // once, so the sequence never resumes.
        startNextAnimation();
    }

    @Override
    public void onPause() {
        Log.d(TAG, "pausing fragment");
        mFinished = true;
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
        super.onPause();
    }

    public void pause() {
        mFinished = true;
    }

    private synchronized void startNextAnimation() {
        synchronized (LoginLoadingAnimatingFragment.class) {
            // Stops once all mAnimCount animations have started or the fragment is finished.
            if (mActual >= mAnimCount || mFinished) {
                return;
            }

            Log.d(TAG, "starting next animation");
            if (animation != null && animation.isRunning()) {
                animation.stop();
            }
            // Example: with mActual 0, imageView2 shows the first animation and imageView1 is
            // hidden; with mActual 1 the two roles swap.
            ImageView beforeLoadingView = mActual % 2 == 1 ? mImageView_2 : mImageView_1;
            ImageView afterLoadingView = mActual % 2 == 0 ? mImageView_2 : mImageView_1;
            if (getActivity() != null && !mFinished) {
                // nastavenie bezpečného defaultného času trvania fragmentu
                mAnimationDuration = 500;
                try {
                    afterLoadingView.setImageResource(mAnimDrawables[mActual]);
                    afterLoadingView.setVisibility(View.VISIBLE);
                    beforeLoadingView.setVisibility(View.INVISIBLE);
                    animation = (AnimationDrawable) afterLoadingView.getDrawable();
                    animation.setOneShot(true);
                    mAnimationRunning = true;
                    animation.start();
                    // Example: three frames of 100 ms each give 500 + 300 = 800 ms before the
                    // timer fires.
                    for (int j = 0; j < animation.getNumberOfFrames(); j++) {
                        mAnimationDuration += animation.getDuration(j);
                    }

                } catch (OutOfMemoryError e) {
                    Log.d(TAG, "problem loading splash animation");
                    e.printStackTrace();
                } catch (Exception e) {
                    Log.d(TAG, "problem loading splash animation");
                    e.printStackTrace();
                }
                // Advances even when loading the drawable failed, so a bad drawable is skipped
                // after at least the 500 ms default wait.
                mActual++;
                Handler h = new Handler();
                // When the timer fires, the next animation starts only if enough items are loaded.
                // If not, a later addItemLoaded call starts it instead.
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAnimationRunning = false;
                        if (mLoadedItemsCount >= mActual) {
                            startNextAnimation();
                        }
                    }
                }, mAnimationDuration);
            }
        }
    }

    /**
     * zaznamená ďalšiu načítanú položku a ak práve nebeží animácia, spustí ďalšiu
     */
    public void addItemLoaded() {
        // The count still rises after mFinished is set, but no further animation starts then.
        mLoadedItemsCount++;
        if (!mAnimationRunning && !mFinished) {
            startNextAnimation();
        }
    }

    /**
     * Stops the current animation, blocks any further ones and shows the finished image. An
     * OutOfMemoryError while showing it is only printed.
     */
    public synchronized void loadingFinished() {
        synchronized (LoginLoadingAnimatingFragment.class) {
            if (animation != null) {
                animation.stop();
            }
            mFinished = true;
            try {
                mImageViewLoadingFinished.setVisibility(View.VISIBLE);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the wait computed for the most recently started animation, or 0 before any has
     * started.
     */
    public int getAnimationDuration() {
        return mAnimationDuration;
    }
}
