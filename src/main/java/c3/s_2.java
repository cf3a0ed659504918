package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class s_2 extends ContinuationImpl {
    public t_2 l;
    public FlowCollector m;
    public v_2 n;
    public Job o;
    public Object p;
    public int r;
    public final t_2 q;

    public s_2(t_2 flow, Continuation completion) {
        super(completion);
        this.q = flow;
    }

    @Override public Object invokeSuspend(Object result) {
        this.p = result;
        this.r |= Integer.MIN_VALUE;
        // Always reports COROUTINE_SUSPENDED, whatever t_2.h returns; the sign bit marks the
        // resume.
        t_2.h(q, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
