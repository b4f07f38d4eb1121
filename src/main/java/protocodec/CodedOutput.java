package protocodec;

/** The protobuf writer under the name that the message classes use; extends codec.CodedOutputWriter in the line of
 * names that starts at rc.OutputWriter, so that one object fits them all. */
public class CodedOutput extends codec.CodedOutputWriter {
    protected CodedOutput(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
