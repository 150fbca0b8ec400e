/*
 * Callbacks RichPathAnimator fires when its animation starts and ends.
 */
package sk.o2.vyhody.ui.richpath.animator.richpathanimator;

public interface AnimationListener {
    void onStart();

    void onStop();
}
