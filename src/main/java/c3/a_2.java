package c3;

public final class a_2 extends H2.c_2 {
    public d3.q_2 l;
    public Object m;
    public int o;
    public final D0.o_2 n;

    public a_2(D0.o_2 sink, F2.d_2 completion) {
        super(completion);
        this.n = sink;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.m = result;
        // The sign bit tells n.c this is a resume with this frame.
        this.o |= Integer.MIN_VALUE;
        return n.c(null, this);
    }
}
