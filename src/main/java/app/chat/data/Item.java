package app.chat.data;

/**
 * An entry of chat data; EmptyItem and LabeledValue are its kinds.
 */
public interface Item {
}
