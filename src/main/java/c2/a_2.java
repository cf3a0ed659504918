package c2;

import com.yandex.div.histogram.DefaultTaskExecutor;
import com.yandex.div.internal.util.UiThreadHandler;
import kotlin.jvm.functions.Function0;

public final class a_2 implements Runnable {
    public final int b;
    public final Function0 c;

    public a_2(int kind, Function0 target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        // Kind 0 hands c to DefaultTaskExecutor; every other kind hands it to UiThreadHandler.
        switch (this.b) {
            case 0:
                DefaultTaskExecutor.a(c);
                return;
            default:
                UiThreadHandler.a(c);
                return;
        }
    }
}
