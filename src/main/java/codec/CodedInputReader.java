package codec;

/** The protobuf reader under the name that the message classes use; extends proto.CodedInput in the line of
 * names that starts at rc.InputReader, so that one object fits them all. */
public class CodedInputReader extends proto.CodedInput {
    protected CodedInputReader(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
