package rc;

/** The protobuf bytes value under the name that the message classes use; extends rc.ByteStringMicro in the line of
 * names that starts at rc.ByteData, so that one object fits them all. */
public class Bytes extends ByteStringMicro {
    protected Bytes(byte[] bytes) {
        super(bytes);
    }
}
