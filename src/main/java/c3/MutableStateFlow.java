package c3;

/**
 * Adds StateFlow's getValue to MutableSharedFlow, so a value can also be read directly.
 */
public interface MutableStateFlow extends StateFlow, MutableSharedFlow {
}
