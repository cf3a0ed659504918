package d3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for a bundled coroutine library's channel-backed flow: a capacity c, and collection
 * that has b send every value into a fresh channel and then drains it into the collector.
 */
public abstract class g_2 implements c3.h {
    public final int c;

    public g_2(CoroutineContext context, int capacity, BufferOverflow overflow) {
        this.c = capacity;
    }

    public abstract String a();

    /** Sends this flow's values into scope. */
    public abstract Object b(b3.s_2 scope, Continuation completion);

    /** A copy of this flow. */
    public abstract c3.h d();

    @Override
    public Object c(FlowCollector collector, Continuation completion) {
        return c3.u_2.c(collector, e(null), true, completion);
    }

    /** A channel holding this flow's values. */
    public b3.u_2 e(CoroutineScope scope) {
        b3.e_2 channel = new b3.e_2();
        b(channel, null);
        return channel;
    }
}
