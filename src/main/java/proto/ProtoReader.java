package proto;

/** The protobuf reader under the name that the message classes use; extends proto.ProtoInput in the line of
 * names that starts at rc.InputReader, so that one object fits them all. */
public class ProtoReader extends ProtoInput {
    protected ProtoReader(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
