package rc;

/** The protobuf bytes value under the name that the message classes use; extends rc.ByteString in the line of
 * names that starts at rc.ByteData, so that one object fits them all. */
public class ByteStringMicro extends ByteString {
    protected ByteStringMicro(byte[] bytes) {
        super(bytes);
    }
}
