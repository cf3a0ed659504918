package c3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for a bundled coroutine library's collector that EmitFrame and SavingEmitFrame
 * resume.
 */
public interface ResumableCollector extends FlowCollector {
}
