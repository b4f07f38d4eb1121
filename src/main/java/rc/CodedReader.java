package rc;

/** The protobuf reader under the name that the message classes use; extends rc.CodedInputStreamMicro in the line of
 * names that starts at rc.InputReader, so that one object fits them all. */
public class CodedReader extends CodedInputStreamMicro {
    protected CodedReader(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
