package d3;

/**
 * Stand-in for a bundled coroutine library's channel-backed flow: a capacity c, and collection
 * that has b send every value into a fresh channel and then drains it into the collector.
 */
public abstract class g_2 implements c3.h {
    public final int c;

    public g_2(F2.j_2 context, int capacity, b3.a_2 overflow) {
        this.c = capacity;
    }

    public abstract String a();

    /** Sends this flow's values into scope. */
    public abstract Object b(b3.s_2 scope, F2.d_2 completion);

    /** A copy of this flow. */
    public abstract c3.h d();

    @Override
    public Object c(c3.i_2 collector, F2.d_2 completion) {
        return c3.u_2.c(collector, e(null), true, completion);
    }

    /** A channel holding this flow's values. */
    public b3.u_2 e(Z2.A_2 scope) {
        b3.e_2 channel = new b3.e_2();
        b(channel, null);
        return channel;
    }
}
