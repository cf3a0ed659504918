/*
 * Flow contract: collect sends values to collector and resumes completion when it suspends.
 */
package c3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface Flow {
    /**
     * Implementations such as ChannelAsFlow return COROUTINE_SUSPENDED or Unit.INSTANCE.
     */
    Object collect(FlowCollector collector, Continuation completion);
}
