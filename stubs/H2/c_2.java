package H2;

/**
 * Stand-in for a bundled coroutine library's continuation frame base. It keeps no chain: nothing
 * here resumes a frame's completion, so a frame only runs through invokeSuspend.
 */
public abstract class c_2 implements F2.d_2 {

    public c_2(F2.d_2 completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
