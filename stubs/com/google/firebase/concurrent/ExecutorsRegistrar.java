// Stand-in for Firebase common's ExecutorsRegistrar (com.google.firebase:firebase-common), which this
// build does not ship: the shared background executor it registers.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    /** Created on first use, with one thread per core. */
    public static final Lazy<ScheduledExecutorService> BG_EXECUTOR =
            new Lazy<>(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));

    private ExecutorsRegistrar() {
    }
}
