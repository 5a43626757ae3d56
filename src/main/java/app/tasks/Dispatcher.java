/*
 * A contract for registering Callbacks and for dispatching a listener on a given Executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import callbacks.Callbacks;

public interface Dispatcher {
    void dispatch(Executor executor, Callbacks.Listener listener);

    void register(Callbacks callback);
}
