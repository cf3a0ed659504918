package c3;

import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for a bundled coroutine library's collector that c3.e_2 and c3.l_2 resume. */
public interface f_2 extends FlowCollector {
}
