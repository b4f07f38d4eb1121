/*
 * Turns a message to and from a byte array around an abstract size and the reader and writer
 * overload chains. mergeFrom(byte[]) wraps the array in an InputReader and lets the chain reach
 * the subclass override, then checks the last tag. toByteArray sizes an array with
 * getSerializedSize, writes into it and checks that every byte was filled. A subclass must keep
 * getSerializedSize equal to what its writeTo produces, or toByteArray fails. The class keeps no
 * state of its own.
 */
package rc;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

/**
 * The base of the protobuf message classes (com.baidu.entity.pb). A message reads its fields in mergeFrom and
 * writes them in writeTo, each under the reader or writer name that its file uses. Every reader and writer is one
 * object of all the names ({@link b_2}, {@link c_2}), so mergeFrom(InputReader) and writeTo(OutputWriter) hand it
 * down the line of names until they reach the one that the message overrides.
 */
public abstract class TypeAttrAdapter {
    /**
     * The exact number of bytes writeTo produces; toByteArray uses it as the array length, so a
     * RawMessage holding 12 raw bytes must report 12.
     */
    public abstract int getSerializedSize();

    /**
     * Nothing is cached here; each call recomputes the size through getSerializedSize.
     */
    public int getCachedSize() {
        return getSerializedSize();
    }

    /**
     * A null array throws NullPointerException at data.length, and the whole array is read as one
     * message.
     */
    public TypeAttrAdapter mergeFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return mergeFrom(data, 0, data.length);
    }

    public TypeAttrAdapter mergeFrom(byte[] data, int offset, int length) throws InvalidProtocolBufferMicroException {
        try {
            InputReader input = InputReader.newInstance(data, offset, length);
            // The static type InputReader selects the first overload of the chain, so the call
            // falls through the casts until it reaches the overload that the subclass overrides.
            mergeFrom(input);
            // Asks the reader to confirm that the last tag read was 0, the tag on which a field
            // loop such as RawMessage's stops.
            input.checkLastTagWas(0);
            return this;
        } catch (InvalidProtocolBufferMicroException e) {
            // This catch must come before the IOException catch. Parse errors pass through as the
            // declared checked exception, and any other IOException is wrapped unchecked below.
            throw e;
        } catch (IOException e) {
            throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).", e);
        }
    }

    public byte[] toByteArray() {
        byte[] out = new byte[getSerializedSize()];
        toByteArray(out, 0, out.length);
        return out;
    }

    public void toByteArray(byte[] data, int offset, int length) {
        try {
            OutputWriter output = OutputWriter.newInstance(data, offset, length);
            writeTo(output);
            // spaceLeft is what remains of the array after writeTo. For example, a size of 10 with
            // 8 bytes written leaves 2 and throws, which catches a size that disagrees with what
            // writeTo wrote.
            if (output.spaceLeft() != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
    }

    /** Skips a field that this message does not know; false when the tag ends a group. */
    protected boolean parseUnknownField(InputReader input, int tag) throws IOException {
        return input.skipField(tag);
    }

    /**
     * Each overload below casts the reader to the next name in the line and calls again, and the
     * cast's static type picks the next overload. An override anywhere in the line therefore
     * catches every call that enters above it, as RawMessage's override of this one does. A reader
     * that is not of the next type fails the cast with ClassCastException.
     */
    public TypeAttrAdapter mergeFrom(InputReader input) throws IOException {
        return mergeFrom((CodedInput) input);
    }

    public TypeAttrAdapter mergeFrom(CodedInput input) throws IOException {
        return mergeFrom((CodedInputStream) input);
    }

    public TypeAttrAdapter mergeFrom(CodedInputStream input) throws IOException {
        return mergeFrom((CodedInputStreamMicro) input);
    }

    public TypeAttrAdapter mergeFrom(CodedInputStreamMicro input) throws IOException {
        return mergeFrom((CodedReader) input);
    }

    public TypeAttrAdapter mergeFrom(CodedReader input) throws IOException {
        return mergeFrom((ProtoReader) input);
    }

    public TypeAttrAdapter mergeFrom(ProtoReader input) throws IOException {
        return mergeFrom((MessageInput) input);
    }

    public TypeAttrAdapter mergeFrom(MessageInput input) throws IOException {
        return mergeFrom((ProtoInput) input);
    }

    public TypeAttrAdapter mergeFrom(ProtoInput input) throws IOException {
        return mergeFrom((MessageReader) input);
    }

    public TypeAttrAdapter mergeFrom(MessageReader input) throws IOException {
        return mergeFrom((CodedInputReader) input);
    }

    public TypeAttrAdapter mergeFrom(CodedInputReader input) throws IOException {
        return mergeFrom((WireReader) input);
    }

    public TypeAttrAdapter mergeFrom(WireReader input) throws IOException {
        return mergeFrom((MicroInput) input);
    }

    public TypeAttrAdapter mergeFrom(MicroInput input) throws IOException {
        return mergeFrom((proto.ProtoInput) input);
    }

    public TypeAttrAdapter mergeFrom(proto.ProtoInput input) throws IOException {
        return mergeFrom((proto.ProtoReader) input);
    }

    public TypeAttrAdapter mergeFrom(proto.ProtoReader input) throws IOException {
        return mergeFrom((proto.CodedInput) input);
    }

    public TypeAttrAdapter mergeFrom(proto.CodedInput input) throws IOException {
        return mergeFrom((codec.CodedInputReader) input);
    }

    public TypeAttrAdapter mergeFrom(codec.CodedInputReader input) throws IOException {
        return mergeFrom((protocodec.CodedInput) input);
    }

    public TypeAttrAdapter mergeFrom(protocodec.CodedInput input) throws IOException {
        return mergeFrom((b_2) input);
    }

    /**
     * The end of the reader line: a message that overrides no overload lands here and gets an
     * UnsupportedOperationException that names its class.
     */
    public TypeAttrAdapter mergeFrom(b_2 input) throws IOException {
        throw new UnsupportedOperationException(getClass().getName() + " reads no fields");
    }

    /**
     * The same cast chain as mergeFrom, passing through one writer name at a time until it reaches
     * the c_2 overload.
     */
    public void writeTo(OutputWriter output) throws IOException {
        writeTo((CodedOutput) output);
    }

    public void writeTo(CodedOutput output) throws IOException {
        writeTo((CodedOutputStream) output);
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        writeTo((CodedOutputStreamMicro) output);
    }

    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        writeTo((CodedWriter) output);
    }

    public void writeTo(CodedWriter output) throws IOException {
        writeTo((ProtoWriter) output);
    }

    public void writeTo(ProtoWriter output) throws IOException {
        writeTo((MessageOutput) output);
    }

    public void writeTo(MessageOutput output) throws IOException {
        writeTo((ProtoOutput) output);
    }

    public void writeTo(ProtoOutput output) throws IOException {
        writeTo((MessageWriter) output);
    }

    public void writeTo(MessageWriter output) throws IOException {
        writeTo((CodedOutputWriter) output);
    }

    public void writeTo(CodedOutputWriter output) throws IOException {
        writeTo((WireWriter) output);
    }

    public void writeTo(WireWriter output) throws IOException {
        writeTo((MicroOutput) output);
    }

    public void writeTo(MicroOutput output) throws IOException {
        writeTo((proto.ProtoOutput) output);
    }

    public void writeTo(proto.ProtoOutput output) throws IOException {
        writeTo((proto.ProtoWriter) output);
    }

    public void writeTo(proto.ProtoWriter output) throws IOException {
        writeTo((proto.CodedOutput) output);
    }

    public void writeTo(proto.CodedOutput output) throws IOException {
        writeTo((codec.CodedOutputWriter) output);
    }

    public void writeTo(codec.CodedOutputWriter output) throws IOException {
        writeTo((protocodec.CodedOutput) output);
    }

    public void writeTo(protocodec.CodedOutput output) throws IOException {
        writeTo((c_2) output);
    }

    /**
     * Writes nothing by default, so a message that overrides no writeTo must report a serialized
     * size of 0, or toByteArray throws IllegalStateException.
     */
    public void writeTo(c_2 output) throws IOException {
    }
}
