package c3;

/**
 * Stand-in for a bundled coroutine library's shared flow, which slot v_2 is allocated for: h is
 * the index a new collector starts at and i the lowest index a collector holds. Nothing here
 * emits, so a collector waits and no emitter waits for a slot to be freed.
 */
public final class t_2 extends d3.b_2 {
    public long h;
    public long i;

    public static Object h(t_2 flow, i_2 collector, F2.d_2 completion) {
        return G2.a_2.COROUTINE_SUSPENDED;
    }

    /** Called as the slot at index is freed; returns the emitters to resume. */
    public F2.d_2[] s(long index) {
        return d3.c_2.a;
    }
}
