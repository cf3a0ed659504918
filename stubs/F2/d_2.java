package F2;

/** Stand-in for a bundled coroutine library's continuation type: frames are handed on as this. */
public interface d_2 {
}
