package proto;

/** The protobuf reader under the name that the message classes use; extends proto.ProtoReader in the line of
 * names that starts at rc.InputReader, so that one object fits them all. */
public class CodedInput extends ProtoReader {
    protected CodedInput(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
