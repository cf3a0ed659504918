package D0;

import kotlin.coroutines.Continuation;

/** Stand-in for a bundled coroutine library's sink that c3.SinkFrame resumes. */
public interface o_2 {
    Object c(Object value, Continuation completion);
}
