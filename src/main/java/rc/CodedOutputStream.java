package rc;

/** The protobuf writer under the name that the message classes use; extends rc.CodedOutput in the line of
 * names that starts at rc.OutputWriter, so that one object fits them all. */
public class CodedOutputStream extends CodedOutput {
    protected CodedOutputStream(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
