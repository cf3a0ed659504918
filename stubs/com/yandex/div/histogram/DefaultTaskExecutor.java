package com.yandex.div.histogram;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for DivKit's background task executor: one worker thread, tasks in order. */
public final class DefaultTaskExecutor {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void a(O2.a_2 task) {
        worker.execute(task::invoke);
    }
}
