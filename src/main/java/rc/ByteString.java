package rc;

/** The protobuf bytes value under the name that the message classes use; extends rc.ByteData in the line of
 * names that starts at rc.ByteData, so that one object fits them all. */
public class ByteString extends ByteData {
    protected ByteString(byte[] bytes) {
        super(bytes);
    }
}
