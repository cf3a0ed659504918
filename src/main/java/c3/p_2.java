package c3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface p_2 extends h, FlowCollector {
    /**
     * Redeclared so one type is both an h source and an FlowCollector collector.
     */
    @Override
    Object emit(Object value, Continuation completion);
}
