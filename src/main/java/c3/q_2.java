package c3;

/**
 * Adds y_2's getValue to p_2, so a value can also be read directly.
 */
public interface q_2 extends y_2, p_2 {
}
