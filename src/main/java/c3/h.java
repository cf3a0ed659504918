package c3;

public interface h {
    /**
     * Implementations such as d_2 return COROUTINE_SUSPENDED or B2.x_2.a.
     */
    Object c(i_2 collector, F2.d_2 completion);
}
