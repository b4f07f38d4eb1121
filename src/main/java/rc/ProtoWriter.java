package rc;

/** The protobuf writer under the name that the message classes use; extends rc.CodedWriter in the line of
 * names that starts at rc.OutputWriter, so that one object fits them all. */
public class ProtoWriter extends CodedWriter {
    protected ProtoWriter(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
