package codec;

/** The protobuf writer under the name that the message classes use; extends proto.CodedOutput in the line of
 * names that starts at rc.OutputWriter, so that one object fits them all. */
public class CodedOutputWriter extends proto.CodedOutput {
    protected CodedOutputWriter(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
