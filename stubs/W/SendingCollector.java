package W;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for a bundled library's collector that sends each value into a producer scope. */
public final class SendingCollector implements FlowCollector {
    private final b3.ProducerScope scope;

    public SendingCollector(b3.ProducerScope scope) {
        this.scope = scope;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        // Never suspends here, unlike kotlinx's SendingCollector, which awaits channel.send.
        scope.send(value);
        return Unit.INSTANCE;
    }
}
