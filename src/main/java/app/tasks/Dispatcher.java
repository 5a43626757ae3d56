package app.tasks;

import java.util.concurrent.Executor;

import callbacks.Callback;

/**
 * Runs a dispatch on the supplied executor and accepts callbacks through register.
 */
public interface Dispatcher {
    void dispatch(Executor executor, Listener listener);

    void register(Callback callback);
}
