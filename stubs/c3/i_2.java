package c3;

/** Stand-in for a bundled coroutine library's flow collector. */
public interface i_2 {
    Object emit(Object value, F2.d_2 completion);
}
