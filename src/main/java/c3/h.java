package c3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface h {
    /**
     * Implementations such as d_2 return COROUTINE_SUSPENDED or Unit.INSTANCE.
     */
    Object c(FlowCollector collector, Continuation completion);
}
