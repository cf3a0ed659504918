package c3;

/**
 * Stand-in for a bundled coroutine library's state flow, which slot B_2 is allocated for. Nothing
 * here sets a value, so a collector waits.
 */
public final class A_2 extends d3.b_2 implements h {
    @Override
    public Object c(i_2 collector, F2.d_2 completion) {
        return G2.a_2.COROUTINE_SUSPENDED;
    }
}
