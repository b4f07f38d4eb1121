package rc;

/** The protobuf bytes value under the name that the message classes use; extends rc.Bytes in the line of
 * names that starts at rc.ByteData, so that one object fits them all. */
public class BytesValue extends Bytes {
    protected BytesValue(byte[] bytes) {
        super(bytes);
    }
}
