package model.data;

/**
 * Immutable value of a long type, a name and content, all fixed by the constructor.
 */
public final class EmojiEvent {
    public final long type;
    public final String name;
    public final String content;

    public EmojiEvent(long type, String name, String content) {
        this.type = type;
        this.name = name;
        this.content = content;
    }
}
