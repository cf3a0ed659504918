package c3;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

// Flow backed by a channel.
public final class d_2 extends d3.g_2 {
    public final b3.e_2 e;
    private volatile int consumed$volatile;

    static {
        AtomicIntegerFieldUpdater.newUpdater(d_2.class, "consumed$volatile");
    }

    public d_2(b3.e_2 channel) {
        // The -3 capacity here is what makes c and e below take the direct channel path.
        super(F2.j_2.b, -3, b3.a_2.SUSPEND);
        this.e = channel;
        this.consumed$volatile = 0;
    }

    @Override
    public final String a() {
        return "channel=" + e;
    }

    @Override
    public final Object b(b3.s_2 scope, F2.d_2 completion) {
        Object result = u_2.c(new W.s_2(2, scope), e, false, completion);
        // A completed result becomes B2.x_2.a, so callers see only that value or
        // COROUTINE_SUSPENDED.
        return result == G2.a_2.COROUTINE_SUSPENDED
            ? result : B2.x_2.a;
    }

    @Override
    public final Object c(i_2 collector, F2.d_2 completion) {
        // Only the original capacity drains e directly; any other goes through the superclass.
        if (this.c == -3) {
            Object result = u_2.c(collector, e, false, completion);
            return result == G2.a_2.COROUTINE_SUSPENDED
                ? result : B2.x_2.a;
        }
        Object result = super.c(collector, completion);
        return result == G2.a_2.COROUTINE_SUSPENDED
            ? result : B2.x_2.a;
    }

    @Override
    public final h d() {
        // The copy shares the same channel e, with consumed back at 0.
        return new d_2(e);
    }

    // With the default capacity the channel itself is handed out.
    @Override
    public final b3.u_2 e(Z2.A_2 scope) {
        if (this.c == -3) {
            return e;
        }
        return super.e(scope);
    }
}
