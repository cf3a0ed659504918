/*
 * Describes a flow whose current value can also be read directly, outside of collection.
 */
package c3;

public interface StateFlow extends Flow {
    /**
     * Adds reading a value to Flow's collection entry point.
     */
    Object getValue();
}
