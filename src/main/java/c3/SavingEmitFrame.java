/*
 * Frame for a suspending ResumableCollector.emit that also keeps the collector and the value being
 * emitted across the suspension. Resuming stores the result, flags the label and calls emit with a
 * null value and this frame, returning emit's result.
 */
package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SavingEmitFrame extends ContinuationImpl {
    public ResumableCollector savedCollector;
    public Object savedValue;
    public Object result;
    public int label;
    public final ResumableCollector collector;

    public SavingEmitFrame(ResumableCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells emit this is a resume with this frame.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
