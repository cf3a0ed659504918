package b3;

import java.util.ArrayDeque;

/** Stand-in for a bundled coroutine library's channel: an unbounded queue, first in first out. */
public final class QueueChannel implements ReceiveChannel, ProducerScope {
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    @Override
    public void send(Object value) {
        values.add(value);
    }

    @Override
    public Object poll() {
        return values.poll();
    }
}
