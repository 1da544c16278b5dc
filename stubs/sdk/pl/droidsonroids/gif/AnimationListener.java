// Stand-in for android-gif-drawable's AnimationListener: told when a GifDrawable finishes a loop.
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
