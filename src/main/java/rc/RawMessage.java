package rc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A message whose fields the tree does not declare: it keeps every field it reads as raw wire bytes and writes
 * them back unchanged, so it passes through a parse and a write without loss.
 */
public abstract class RawMessage extends TypeAttrAdapter {
    private final ByteArrayOutputStream fields = new ByteArrayOutputStream();

    @Override
    public TypeAttrAdapter mergeFrom(InputReader input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            byte[] raw = input.readRawField(tag);
            if (raw == null) {
                return this;
            }
            fields.write(raw, 0, raw.length);
        }
        return this;
    }

    /** No field of it is known to be required. */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public int getSerializedSize() {
        return fields.size();
    }

    @Override
    public void writeTo(OutputWriter output) throws IOException {
        output.writeRawBytes(fields.toByteArray());
    }
}
