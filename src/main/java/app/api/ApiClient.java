package app.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.disposables.CompositeDisposable;

import app.disposables.Disposable;
import app.disposables.Disposables;
import app.functions.Consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one-second tick source of the countdowns: each subscriber gets the tick count (a Long) once
 * a second on the main thread until its Disposable is disposed.
 */
public class ApiClient {

    private static ApiClient instance;

    private static final int TICK = 1;

    private final List<Consumer<? super Long>> subscribers = new CopyOnWriteArrayList<>();
    private long ticks;

    /** Ticks while anyone listens; the pending tick message is the only "running" state. */
    private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (!subscribers.isEmpty()) {
            ticks++;
            for (Consumer<? super Long> subscriber : subscribers) {
                subscriber.accept(ticks);
            }
            schedule();
        }
        return true;
    });

    private void schedule() {
        if (!handler.hasMessages(TICK)) {
            handler.sendEmptyMessageDelayed(TICK, 1000);
        }
    }

    protected ApiClient() {
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiClient getTimer() {
        return this;
    }

    public ApiClient getTicker() {
        return this;
    }

    public ApiClient ticker() {
        return this;
    }

    public ApiClient interval() {
        return this;
    }

    public ApiClient getTicks() {
        return this;
    }

    public ApiClient getServerTime() {
        return this;
    }

    public Disposable subscribe(final Consumer<? super Long> subscriber) {
        subscribers.add(subscriber);
        handler.post(this::schedule);
        return Disposables.fromRunnable(new Runnable() {
            @Override
            public void run() {
                subscribers.remove(subscriber);
            }
        });
    }

    /**
     * Subscribes the countdown of a reused list row into group. The row's view keeps the
     * subscription as its tag, so a rebind first disposes (and drops from group) the one it held.
     */
    public void subscribe(View row, CompositeDisposable group, final Consumer<? super Long> subscriber) {
        if (row.getTag() != null) {
            group.delete((Disposable) row.getTag());
        }
        Disposable subscription = subscribe(subscriber);
        row.setTag(subscription);
        group.add(subscription);
    }
}
