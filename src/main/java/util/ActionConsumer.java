package util;

/** An action that is run with one value, such as an event handed to each of a set of listeners. */
public interface ActionConsumer {

    void invoke(Object obj);
}
