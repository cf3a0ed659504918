package c3;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.FlowCollector;

// Flow backed by a channel.
public final class d_2 extends d3.g_2 {
    public final b3.e_2 e;
    private volatile int consumed$volatile;

    static {
        AtomicIntegerFieldUpdater.newUpdater(d_2.class, "consumed$volatile");
    }

    public d_2(b3.e_2 channel) {
        // The OPTIONAL_CHANNEL capacity here is what makes c and e below take the direct channel
        // path.
        super(EmptyCoroutineContext.INSTANCE, Channel.OPTIONAL_CHANNEL, BufferOverflow.SUSPEND);
        this.e = channel;
        this.consumed$volatile = 0;
    }

    @Override
    public final String a() {
        return "channel=" + e;
    }

    @Override
    public final Object b(b3.s_2 scope, Continuation completion) {
        Object result = u_2.c(new W.s_2(2, scope), e, false, completion);
        // A completed result becomes Unit.INSTANCE, so callers see only that value or
        // COROUTINE_SUSPENDED.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED
            ? result : Unit.INSTANCE;
    }

    @Override
    public final Object c(FlowCollector collector, Continuation completion) {
        // Only the original capacity drains e directly; any other goes through the superclass.
        if (this.c == Channel.OPTIONAL_CHANNEL) {
            Object result = u_2.c(collector, e, false, completion);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED
                ? result : Unit.INSTANCE;
        }
        Object result = super.c(collector, completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED
            ? result : Unit.INSTANCE;
    }

    @Override
    public final h d() {
        // The copy shares the same channel e, with consumed back at 0.
        return new d_2(e);
    }

    // With the default capacity the channel itself is handed out.
    @Override
    public final b3.u_2 e(CoroutineScope scope) {
        if (this.c == Channel.OPTIONAL_CHANNEL) {
            return e;
        }
        return super.e(scope);
    }
}
