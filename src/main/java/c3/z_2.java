package c3;

import Z2.d0_2;

public final class z_2 extends H2.c_2 {
    public A_2 l;
    public i_2 m;
    public B_2 n;
    public d0_2 o;
    public Object p;
    public Object q;
    public int s;
    public final A_2 r;

    public z_2(A_2 flow, F2.d_2 completion) {
        super(completion);
        this.r = flow;
    }

    @Override public Object invokeSuspend(Object result) {
        this.q = result;
        this.s |= Integer.MIN_VALUE;
        // Always reports COROUTINE_SUSPENDED, whatever r.c returns; the sign bit marks the resume.
        r.c(null, this);
        return G2.a_2.COROUTINE_SUSPENDED;
    }
}
