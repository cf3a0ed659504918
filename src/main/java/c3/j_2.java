package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.flow.FlowCollector;

public final class j_2 extends ContinuationImpl {
    public FlowCollector l;
    public b3.u_2 m;
    public ChannelIterator n;
    public boolean o;
    public Object p;
    public int q;

    public j_2(Continuation completion) {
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
