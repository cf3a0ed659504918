package d3;

/** Stand-in for a bundled coroutine library's flow internals, which a frame only holds. */
public interface q_2 {
}
