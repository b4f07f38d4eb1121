package rc;

/** The protobuf reader under the name that the message classes use; extends rc.ProtoReader in the line of
 * names that starts at rc.InputReader, so that one object fits them all. */
public class MessageInput extends ProtoReader {
    protected MessageInput(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
