package rc;

/** The last name in the line of the protobuf reader names that starts at rc.InputReader: every object made is one of
 * these, so it is an instance of each name that the message classes use. */
public final class b_2 extends protocodec.CodedInput {
    b_2(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
