package rc;

/** The protobuf writer under the name that the message classes use; extends rc.MessageOutput in the line of
 * names that starts at rc.OutputWriter, so that one object fits them all. */
public class ProtoOutput extends MessageOutput {
    protected ProtoOutput(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
