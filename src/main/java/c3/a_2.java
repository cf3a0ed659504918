package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class a_2 extends ContinuationImpl {
    public d3.q_2 l;
    public Object m;
    public int o;
    public final D0.o_2 n;

    public a_2(D0.o_2 sink, Continuation completion) {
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
