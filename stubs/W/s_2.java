package W;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for a bundled library's collector that sends each value into a producer scope. */
public final class s_2 implements FlowCollector {
    private final b3.s_2 scope;

    /** kind 2, the only one used here, is the sending collector. */
    public s_2(int kind, b3.s_2 scope) {
        this.scope = scope;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        scope.send(value);
        return Unit.INSTANCE;
    }
}
