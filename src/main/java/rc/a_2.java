package rc;

/** The last name in the line of the protobuf bytes value names that starts at rc.ByteData: every object made is one of
 * these, so it is an instance of each name that the message classes use. */
public final class a_2 extends proto.DayLabel {
    a_2(byte[] bytes) {
        super(bytes);
    }
}
