package proto;

/** The protobuf reader under the name that the message classes use; extends rc.MicroInput in the line of
 * names that starts at rc.InputReader, so that one object fits them all. */
public class ProtoInput extends rc.MicroInput {
    protected ProtoInput(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
