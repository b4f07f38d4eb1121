package rc;

/** The last name in the line of the protobuf writer names that starts at rc.OutputWriter: every object made is one of
 * these, so it is an instance of each name that the message classes use. */
public final class c_2 extends protocodec.CodedOutput {
    c_2(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }
}
