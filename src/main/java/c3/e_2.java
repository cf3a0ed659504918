package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class e_2 extends ContinuationImpl {
    public Object l;
    public int n;
    public final f_2 m;

    public e_2(f_2 target, Continuation completion) {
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
