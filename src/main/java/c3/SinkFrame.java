/*
 * Carries a suspended call on sink across a resume: it stores the resumed result, flags itself as
 * resuming, and re-enters sink.c with itself so that call can carry on.
 */
package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SinkFrame extends ContinuationImpl {
    public d3.q_2 l;
    public Object result;
    /**
     * Holds the resume point for sink.c; only the sign bit is touched here, so the lower bits are
     * left as they were.
     */
    public int label;
    public final D0.o_2 sink;

    public SinkFrame(D0.o_2 sink, Continuation completion) {
        super(completion);
        this.sink = sink;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells sink.c this is a resume with this frame.
        this.label |= Integer.MIN_VALUE;
        return sink.c(null, this);
    }
}
