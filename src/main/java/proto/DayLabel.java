package proto;

/** The protobuf bytes value under the name that the message classes use; extends codec.ByteContent in the line of
 * names that starts at rc.ByteData, so that one object fits them all. */
public class DayLabel extends codec.ByteContent {
    protected DayLabel(byte[] bytes) {
        super(bytes);
    }
}
