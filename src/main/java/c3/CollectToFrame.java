/*
 * Suspension frame for ProducerFlow.collectTo: it keeps the scope, result and progress label
 * across a suspension and, when resumed, re-enters collectTo with itself so execution continues
 * where it stopped.
 */
package c3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectToFrame extends ContinuationImpl {
    public b3.ProducerScope scope;
    public Object result;
    public int label;
    public final ProducerFlow flow;

    public CollectToFrame(ProducerFlow flow, ContinuationImpl completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells flow.collectTo this is a resume with this frame.
        this.label |= Integer.MIN_VALUE;
        return flow.collectTo(null, this);
    }
}
