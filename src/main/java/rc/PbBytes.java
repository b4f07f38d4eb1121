package rc;

/** The protobuf bytes value under the name that the message classes use; extends rc.ByteBlock in the line of
 * names that starts at rc.ByteData, so that one object fits them all. */
public class PbBytes extends ByteBlock {
    protected PbBytes(byte[] bytes) {
        super(bytes);
    }
}
