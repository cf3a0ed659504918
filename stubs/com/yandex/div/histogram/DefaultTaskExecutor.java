package com.yandex.div.histogram;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.functions.Function0;

/** Stand-in for DivKit's background task executor: one worker thread, tasks in order. */
public final class DefaultTaskExecutor {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void execute(Function0 task) {
        worker.execute(task::invoke);
    }
}
