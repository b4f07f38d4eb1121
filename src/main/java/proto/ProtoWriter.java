package proto;

/** The protobuf writer under the name that the message classes use; extends proto.ProtoOutput in the line of
 * names that starts at rc.OutputWriter, so that one object fits them all. */
public class ProtoWriter extends ProtoOutput {
    protected ProtoWriter(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
