package c3;

public final class j_2 extends H2.c_2 {
    public i_2 l;
    public b3.u_2 m;
    public b3.b_2 n;
    public boolean o;
    public Object p;
    public int q;

    public j_2(F2.d_2 completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.p = result;
        // The sign bit marks this call as a resume of the suspended u_2.c.
        this.q |= Integer.MIN_VALUE;
        return u_2.c(null, null, false, this);
    }
}
