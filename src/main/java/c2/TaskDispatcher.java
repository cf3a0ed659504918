/*
 * Runnable that holds a Function0 and hands it to one of two executors only when run is called;
 * the kind fixed at construction picks which. Neither field changes afterwards, so one instance
 * always routes the same way.
 */
package c2;

import com.yandex.div.histogram.DefaultTaskExecutor;
import com.yandex.div.internal.util.UiThreadHandler;
import kotlin.jvm.functions.Function0;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Function0 task;

    public TaskDispatcher(int kind, Function0 task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        // Kind 0 hands task to DefaultTaskExecutor; every other kind hands it to UiThreadHandler.
        switch (this.kind) {
            case 0:
                DefaultTaskExecutor.execute(task);
                return;
            default:
                UiThreadHandler.post(task);
                return;
        }
    }
}
