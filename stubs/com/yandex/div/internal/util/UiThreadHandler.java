package com.yandex.div.internal.util;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.functions.Function0;

/** Stand-in for DivKit's main-thread handler: posts a task to the main looper. */
public final class UiThreadHandler {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Function0 task) {
        handler.post(task::invoke);
    }
}
