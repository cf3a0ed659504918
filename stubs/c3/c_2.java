package c3;

import kotlin.coroutines.Continuation;

/** Stand-in for a bundled coroutine library's flow that c3.b_2 resumes: it sends into scope. */
public interface c_2 {
    Object b(b3.s_2 scope, Continuation completion);
}
