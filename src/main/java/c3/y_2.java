package c3;

public interface y_2 extends h {
    /**
     * Adds reading a value to h's collection entry point.
     */
    Object getValue();
}
