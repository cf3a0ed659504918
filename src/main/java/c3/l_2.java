package c3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class l_2 extends ContinuationImpl {
    public f_2 l;
    public Object m;
    public Object n;
    public int p;
    public final f_2 o;

    public l_2(f_2 target, Continuation completion) {
        super(completion);
        this.o = target;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.n = result;
        // The sign bit tells emit this is a resume with this frame.
        this.p |= Integer.MIN_VALUE;
        return o.emit(null, this);
    }
}
