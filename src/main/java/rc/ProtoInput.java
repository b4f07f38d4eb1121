package rc;

/** The protobuf reader under the name that the message classes use; extends rc.MessageInput in the line of
 * names that starts at rc.InputReader, so that one object fits them all. */
public class ProtoInput extends MessageInput {
    protected ProtoInput(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
