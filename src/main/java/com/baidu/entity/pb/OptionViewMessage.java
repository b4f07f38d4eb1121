/*
 * Holds one option view as a protobuf message with ten optional fields: three byte strings (name,
 * click action, description), three integers (visibility, intercept click, gravity) and four
 * nested messages (text, image, background, rich text). Each field pairs its value with a
 * has-flag. Setters raise the flag, and clear methods drop it and restore the default.
 * getSerializedSize and writeTo look only at flagged fields, in field-number order. mergeFrom
 * reads tags from a CodedInputStreamMicro and sends each one to its setter, so both parseFrom
 * forms are a fresh instance followed by mergeFrom.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class OptionViewMessage extends MessageMicro {

    /**
     * These are the wire field numbers. Each tag handled in mergeFrom is the field number times 8
     * plus the protobuf wire type: name is 1*8+2 = 10, visibility is 5*8+0 = 40 and gravity is
     * 10*8+0 = 80.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int TEXTVIEW_FIELD_NUMBER = 2;
    public static final int IMAGEVIEW_FIELD_NUMBER = 3;
    public static final int BACK_GROUND_FIELD_NUMBER = 4;
    public static final int VISIBILITY_FIELD_NUMBER = 5;
    public static final int INTERCEPT_CLICK_FIELD_NUMBER = 6;
    public static final int CLICKACTION_FIELD_NUMBER = 7;
    public static final int DESCRIPT_FIELD_NUMBER = 8;
    public static final int RICHMESSAGE_FIELD_NUMBER = 9;
    public static final int GRAVITY_FIELD_NUMBER = 10;
    /**
     * Presence flags decide what is serialized, not the values. A field set to its default, for
     * example by setVisibility(0), is still written because its flag is true.
     */
    private boolean hasBackGround;
    private boolean hasClickAction;
    private boolean hasDescript;
    private boolean hasGravity;
    private boolean hasImageView;
    private boolean hasInterceptClick;
    private boolean hasName;
    private boolean hasRichMessage;
    private boolean hasTextView;
    private boolean hasVisibility;
    private BackGroundMessage backGround_;
    private ByteStringMicro clickAction_;
    private ByteStringMicro descript_;
    private int gravity_;
    private ImageUIMessage imageView_;
    /**
     * -1 means the size has not been computed yet, and getCachedSize fills it on demand. Setters
     * do not reset it, so it keeps the size from the last getSerializedSize call.
     */
    private int cachedSize;
    private ByteStringMicro name_;
    private RichTextMessage richMessage_;
    private TextUIMessage textView_;
    private int visibility_ = 0;
    private int interceptClick_ = 0;

    /**
     * A fresh instance has every flag false, the byte fields at the shared empty byte string and
     * the message fields null. So on a new object the byte getters return a non-null value, while
     * getTextView, getImageView, getBackGround and getRichMessage return null.
     */
    public OptionViewMessage() {
        ByteStringMicro empty = ByteStringMicro.EMPTY;
        this.name_ = empty;
        this.textView_ = null;
        this.imageView_ = null;
        this.backGround_ = null;
        this.visibility_ = 0;
        this.interceptClick_ = 0;
        this.clickAction_ = empty;
        this.descript_ = empty;
        this.richMessage_ = null;
        this.gravity_ = 0;
        this.cachedSize = -1;
    }

    /**
     * Builds a fresh instance, fills it from the whole array and casts the result of the inherited
     * byte-array mergeFrom back to this type. Malformed input surfaces as
     * InvalidProtocolBufferMicroException.
     */
    public static OptionViewMessage parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (OptionViewMessage) (new OptionViewMessage()).mergeFrom(data);
    }

    /**
     * Resets every field through its own clear method and marks the cached size as stale, so the
     * same instance can be reused for another parse.
     */
    public final OptionViewMessage clear() {
        this.clearName();
        this.clearTextView();
        this.clearImageView();
        this.clearBackGround();
        this.clearVisibility();
        this.clearInterceptClick();
        this.clearClickAction();
        this.clearDescript();
        this.clearRichMessage();
        this.clearGravity();
        this.cachedSize = -1;
        return this;
    }

    public OptionViewMessage clearBackGround() {
        this.hasBackGround = false;
        this.backGround_ = null;
        return this;
    }

    public OptionViewMessage clearClickAction() {
        this.hasClickAction = false;
        this.clickAction_ = ByteStringMicro.EMPTY;
        return this;
    }

    public OptionViewMessage clearDescript() {
        this.hasDescript = false;
        this.descript_ = ByteStringMicro.EMPTY;
        return this;
    }

    public OptionViewMessage clearGravity() {
        this.hasGravity = false;
        this.gravity_ = 0;
        return this;
    }

    public OptionViewMessage clearImageView() {
        this.hasImageView = false;
        this.imageView_ = null;
        return this;
    }

    public OptionViewMessage clearInterceptClick() {
        this.hasInterceptClick = false;
        this.interceptClick_ = 0;
        return this;
    }

    public OptionViewMessage clearName() {
        this.hasName = false;
        this.name_ = ByteStringMicro.EMPTY;
        return this;
    }

    public OptionViewMessage clearRichMessage() {
        this.hasRichMessage = false;
        this.richMessage_ = null;
        return this;
    }

    public OptionViewMessage clearTextView() {
        this.hasTextView = false;
        this.textView_ = null;
        return this;
    }

    public OptionViewMessage clearVisibility() {
        this.hasVisibility = false;
        this.visibility_ = 0;
        return this;
    }

    public BackGroundMessage getBackGround() {
        return this.backGround_;
    }

    /**
     * Returns the stored size and computes it only while cachedSize is negative. After changing
     * fields, call getSerializedSize to refresh the stored value.
     */
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }

        return this.cachedSize;
    }

    public ByteStringMicro getClickAction() {
        return this.clickAction_;
    }

    public ByteStringMicro getDescript() {
        return this.descript_;
    }

    public int getGravity() {
        return this.gravity_;
    }

    public ImageUIMessage getImageView() {
        return this.imageView_;
    }

    public int getInterceptClick() {
        return this.interceptClick_;
    }

    public ByteStringMicro getName() {
        return this.name_;
    }

    public RichTextMessage getRichMessage() {
        return this.richMessage_;
    }

    /**
     * Adds up the encoded size of each flagged field, tag included, stores the sum in cachedSize
     * and returns it. The two locals take turns as the running total. Example: with only name set
     * to 3 bytes, computeBytesSize gives 1 tag byte + 1 length byte + 3 = 5. Also setting gravity
     * to 1 adds 2 more (tag plus a one-byte varint), for a total of 7.
     */
    public int getSerializedSize() {
        int size = 0;
        if (this.hasName()) {
            size = CodedOutputStreamMicro.computeBytesSize(1, this.getName());
        }

        int total = size;
        // Each message field counts its tag, a length prefix and the encoded size of the nested
        // message.
        if (this.hasTextView()) {
            total = size + CodedOutputStreamMicro.computeMessageSize(2, this.getTextView());
        }

        size = total;
        if (this.hasImageView()) {
            size = total + CodedOutputStreamMicro.computeMessageSize(3, this.getImageView());
        }

        total = size;
        if (this.hasBackGround()) {
            total = size + CodedOutputStreamMicro.computeMessageSize(4, this.getBackGround());
        }

        size = total;
        // Int32 values are varints, so under standard protobuf encoding a negative visibility or
        // gravity takes 10 bytes plus the tag.
        if (this.hasVisibility()) {
            size = total + CodedOutputStreamMicro.computeInt32Size(5, this.getVisibility());
        }

        total = size;
        if (this.hasInterceptClick()) {
            total = size + CodedOutputStreamMicro.computeUInt32Size(6, this.getInterceptClick());
        }

        size = total;
        if (this.hasClickAction()) {
            size = total + CodedOutputStreamMicro.computeBytesSize(7, this.getClickAction());
        }

        total = size;
        if (this.hasDescript()) {
            total = size + CodedOutputStreamMicro.computeBytesSize(8, this.getDescript());
        }

        size = total;
        if (this.hasRichMessage()) {
            size = total + CodedOutputStreamMicro.computeMessageSize(9, this.getRichMessage());
        }

        total = size;
        if (this.hasGravity()) {
            total = size + CodedOutputStreamMicro.computeInt32Size(10, this.getGravity());
        }

        this.cachedSize = total;
        return total;
    }

    public TextUIMessage getTextView() {
        return this.textView_;
    }

    public int getVisibility() {
        return this.visibility_;
    }

    public boolean hasBackGround() {
        return this.hasBackGround;
    }

    public boolean hasClickAction() {
        return this.hasClickAction;
    }

    public boolean hasDescript() {
        return this.hasDescript;
    }

    public boolean hasGravity() {
        return this.hasGravity;
    }

    public boolean hasImageView() {
        return this.hasImageView;
    }

    public boolean hasInterceptClick() {
        return this.hasInterceptClick;
    }

    public boolean hasName() {
        return this.hasName;
    }

    public boolean hasRichMessage() {
        return this.hasRichMessage;
    }

    public boolean hasTextView() {
        return this.hasTextView;
    }

    public boolean hasVisibility() {
        return this.hasVisibility;
    }

    /**
     * No field is required, so every instance counts as initialized.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads tags until it gets a zero tag or parseUnknownField returns false. A scalar or byte
     * field that appears more than once keeps the last value read. A repeated message field is
     * replaced by a new instance, not merged into the old one.
     */
    public OptionViewMessage mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
                return this;
            // The default branch comes before the numbered cases but still catches only unmatched
            // tags, because the order of cases in a switch does not affect matching.
            default:
                if (!this.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            case 10:
                this.setName(input.readBytes());
                break;
            case 18:
                // A new nested instance is made for each occurrence. readMessage fills it from the
                // length-delimited bytes before the setter stores it.
                TextUIMessage textMessage = new TextUIMessage();
                input.readMessage(textMessage);
                this.setTextView(textMessage);
                break;
            case 26:
                ImageUIMessage imageMessage = new ImageUIMessage();
                input.readMessage(imageMessage);
                this.setImageView(imageMessage);
                break;
            case 34:
                BackGroundMessage backGroundMessage = new BackGroundMessage();
                input.readMessage(backGroundMessage);
                this.setBackGround(backGroundMessage);
                break;
            case 40:
                this.setVisibility(input.readInt32());
                break;
            case 48:
                this.setInterceptClick(input.readInt32());
                break;
            case 58:
                this.setClickAction(input.readBytes());
                break;
            case 66:
                this.setDescript(input.readBytes());
                break;
            case 74:
                RichTextMessage richTextMessage = new RichTextMessage();
                input.readMessage(richTextMessage);
                this.setRichMessage(richTextMessage);
                break;
            case 80:
                this.setGravity(input.readInt32());
                break;
            }
        }
    }

    /**
     * A null argument clears the field instead of storing null, which keeps the flag true only
     * while the value is non-null. The image, rich-text and text setters follow the same rule.
     */
    public OptionViewMessage setBackGround(BackGroundMessage backGround) {
        if (backGround == null) {
            return this.clearBackGround();
        } else {
            this.hasBackGround = true;
            this.backGround_ = backGround;
            return this;
        }
    }

    /**
     * Unlike the message setters, the byte-string and integer setters do no null check. They store
     * the argument as given and raise the flag.
     */
    public OptionViewMessage setClickAction(ByteStringMicro clickAction) {
        this.hasClickAction = true;
        this.clickAction_ = clickAction;
        return this;
    }

    public OptionViewMessage setDescript(ByteStringMicro descript) {
        this.hasDescript = true;
        this.descript_ = descript;
        return this;
    }

    public OptionViewMessage setGravity(int gravity) {
        this.hasGravity = true;
        this.gravity_ = gravity;
        return this;
    }

    public OptionViewMessage setImageView(ImageUIMessage imageView) {
        if (imageView == null) {
            return this.clearImageView();
        } else {
            this.hasImageView = true;
            this.imageView_ = imageView;
            return this;
        }
    }

    public OptionViewMessage setInterceptClick(int interceptClick) {
        this.hasInterceptClick = true;
        this.interceptClick_ = interceptClick;
        return this;
    }

    public OptionViewMessage setName(ByteStringMicro name) {
        this.hasName = true;
        this.name_ = name;
        return this;
    }

    public OptionViewMessage setRichMessage(RichTextMessage richMessage) {
        if (richMessage == null) {
            return this.clearRichMessage();
        } else {
            this.hasRichMessage = true;
            this.richMessage_ = richMessage;
            return this;
        }
    }

    public OptionViewMessage setTextView(TextUIMessage textView) {
        if (textView == null) {
            return this.clearTextView();
        } else {
            this.hasTextView = true;
            this.textView_ = textView;
            return this;
        }
    }

    public OptionViewMessage setVisibility(int visibility) {
        this.hasVisibility = true;
        this.visibility_ = visibility;
        return this;
    }

    /**
     * Writes flagged fields in field-number order, with the same encodings that getSerializedSize
     * counts. Change the two methods together so the cached size matches the bytes written.
     */
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (this.hasName()) {
            output.writeBytes(1, this.getName());
        }

        if (this.hasTextView()) {
            output.writeMessage(2, this.getTextView());
        }

        if (this.hasImageView()) {
            output.writeMessage(3, this.getImageView());
        }

        if (this.hasBackGround()) {
            output.writeMessage(4, this.getBackGround());
        }

        if (this.hasVisibility()) {
            output.writeInt32(5, this.getVisibility());
        }

        if (this.hasInterceptClick()) {
            output.writeUInt32(6, this.getInterceptClick());
        }

        if (this.hasClickAction()) {
            output.writeBytes(7, this.getClickAction());
        }

        if (this.hasDescript()) {
            output.writeBytes(8, this.getDescript());
        }

        if (this.hasRichMessage()) {
            output.writeMessage(9, this.getRichMessage());
        }

        if (this.hasGravity()) {
            output.writeInt32(10, this.getGravity());
        }

    }

    /**
     * Same as the array form, but reads from a stream the caller already holds, stopping at a zero
     * tag or a rejected unknown field.
     */
    public static OptionViewMessage parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new OptionViewMessage()).mergeFrom(input);
    }
}
