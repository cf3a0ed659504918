package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class z_2 extends ContinuationImpl {
    public A_2 l;
    public FlowCollector m;
    public B_2 n;
    public Job o;
    public Object p;
    public Object q;
    public int s;
    public final A_2 r;

    public z_2(A_2 flow, Continuation completion) {
        super(completion);
        this.r = flow;
    }

    @Override public Object invokeSuspend(Object result) {
        this.q = result;
        this.s |= Integer.MIN_VALUE;
        // Always reports COROUTINE_SUSPENDED, whatever r.c returns; the sign bit marks the resume.
        r.c(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
