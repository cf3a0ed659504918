package c3;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for a bundled coroutine library's flow that CollectToFrame resumes: it sends into
 * scope.
 */
public interface ProducerFlow {
    Object collectTo(b3.ProducerScope scope, Continuation completion);
}
