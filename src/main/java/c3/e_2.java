package c3;

public final class e_2 extends H2.c_2 {
    public Object l;
    public int n;
    public final f_2 m;

    public e_2(f_2 target, F2.d_2 completion) {
        super(completion);
        this.m = target;
    }

    @Override public Object invokeSuspend(Object result) {
        this.l = result;
        // The sign bit tells emit this is a resume with this frame.
        this.n |= Integer.MIN_VALUE;
        return m.emit(null, this);
    }
}
