package c3;

public interface p_2 extends h, i_2 {
    /**
     * Redeclared so one type is both an h source and an i_2 collector.
     */
    @Override
    Object emit(Object value, F2.d_2 completion);
}
