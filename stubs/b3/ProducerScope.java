package b3;

/** Stand-in for a bundled coroutine library's producer scope: what a flow sends its values into. */
public interface ProducerScope {
    void send(Object value);
}
