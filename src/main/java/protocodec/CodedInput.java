package protocodec;

/** The protobuf reader under the name that the message classes use; extends codec.CodedInputReader in the line of
 * names that starts at rc.InputReader, so that one object fits them all. */
public class CodedInput extends codec.CodedInputReader {
    protected CodedInput(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
