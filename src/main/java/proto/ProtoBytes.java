package proto;

/** The protobuf bytes value under the name that the message classes use; extends rc.ProtoBytes in the line of
 * names that starts at rc.ByteData, so that one object fits them all. */
public class ProtoBytes extends rc.ProtoBytes {
    protected ProtoBytes(byte[] bytes) {
        super(bytes);
    }
}
