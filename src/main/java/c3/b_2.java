package c3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class b_2 extends ContinuationImpl {
    public b3.s_2 l;
    public Object m;
    public int o;
    public final c_2 n;

    public b_2(c_2 flow, ContinuationImpl completion) {
        super(completion);
        this.n = flow;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.m = result;
        // The sign bit tells n.b this is a resume with this frame.
        this.o |= Integer.MIN_VALUE;
        return n.b(null, this);
    }
}
