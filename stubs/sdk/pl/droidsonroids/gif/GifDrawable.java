// Stand-in for android-gif-drawable's GifDrawable (no native decoder on the JVM): shows the resource as a still frame; a started loop completes at once.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.DrawableWrapper;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends DrawableWrapper implements Animatable {

    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopEnd = this::finishLoop;
    private boolean running;
    private int loopNumber;

    public GifDrawable(Resources res, int id) throws IOException {
        super(null);
        try {
            setDrawable(res.getDrawable(id, null));
        } catch (Resources.NotFoundException e) {
            throw new IOException(e);
        }
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        handler.post(loopEnd);
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(loopEnd);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    // A single still frame: the loop ends as soon as it starts, and the drawable stops
    private void finishLoop() {
        running = false;
        int loop = loopNumber++;
        for (AnimationListener listener : listeners) listener.onAnimationCompleted(loop);
    }
}
