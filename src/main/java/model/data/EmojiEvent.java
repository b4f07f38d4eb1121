package model.data;

/**
 * All fields are final and set only in the constructor.
 */
public final class EmojiEvent {
    public final long timestamp;
    public final String name;
    public final String value;

    public EmojiEvent(long timestamp, String name, String value) {
        this.timestamp = timestamp;
        this.name = name;
        this.value = value;
    }
}
