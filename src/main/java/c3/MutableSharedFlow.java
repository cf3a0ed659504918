/*
 * Combines reading through collect and writing through emit in a single type.
 */
package c3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface MutableSharedFlow extends Flow, FlowCollector {
    /**
     * Redeclared so one type is both a Flow source and a FlowCollector.
     */
    @Override
    Object emit(Object value, Continuation completion);
}
