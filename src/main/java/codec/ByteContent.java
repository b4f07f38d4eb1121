package codec;

/** The protobuf bytes value under the name that the message classes use; extends proto.ProtoBytes in the line of
 * names that starts at rc.ByteData, so that one object fits them all. */
public class ByteContent extends proto.ProtoBytes {
    protected ByteContent(byte[] bytes) {
        super(bytes);
    }
}
