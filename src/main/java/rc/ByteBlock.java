package rc;

/** The protobuf bytes value under the name that the message classes use; extends rc.BytesValue in the line of
 * names that starts at rc.ByteData, so that one object fits them all. */
public class ByteBlock extends BytesValue {
    protected ByteBlock(byte[] bytes) {
        super(bytes);
    }
}
