package Z2;

/** Stand-in for a bundled coroutine library's scope, which a flow is handed. */
public interface A_2 {
}
