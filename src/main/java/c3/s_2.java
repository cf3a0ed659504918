package c3;

import Z2.d0_2;

public final class s_2 extends H2.c_2 {
    public t_2 l;
    public i_2 m;
    public v_2 n;
    public d0_2 o;
    public Object p;
    public int r;
    public final t_2 q;

    public s_2(t_2 flow, F2.d_2 completion) {
        super(completion);
        this.q = flow;
    }

    @Override public Object invokeSuspend(Object result) {
        this.p = result;
        this.r |= Integer.MIN_VALUE;
        // Always reports COROUTINE_SUSPENDED, whatever t_2.h returns; the sign bit marks the
        // resume.
        t_2.h(q, null, this);
        return G2.a_2.COROUTINE_SUSPENDED;
    }
}
