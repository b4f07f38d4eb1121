/*
 * Holds a three-field wire message: an int32 result code and two raw byte payloads, each paired
 * with a presence flag. mergeFrom sets fields by tag through the setters. writeTo and
 * getSerializedSize emit and measure only fields whose flag is set, in field-number order.
 * cachedSize is shared between getSerializedSize and getCachedSize, with -1 meaning not yet
 * computed.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UniResponse extends MessageMicro {
   public static final int RESULT_CODE_FIELD_NUMBER = 1;
   public static final int MSG_FIELD_NUMBER = 2;
   public static final int CONTENT_FIELD_NUMBER = 3;
   private boolean hasResultCode;
   private int resultCode_ = 0;
   private boolean hasMsg;
   private ByteStringMicro msg_;
   private boolean hasContent;
   private ByteStringMicro content_;
   /**
    * Byte count from the last getSerializedSize call, or -1; setters do not reset it, so it
    * reflects the fields as they were at that call.
    */
   private int cachedSize;

   public UniResponse() {
      this.msg_ = ByteStringMicro.EMPTY;
      this.content_ = ByteStringMicro.EMPTY;
      this.cachedSize = -1;
   }

   public static UniResponse parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
      // mergeFrom(byte[]) is inherited and returns the base type, hence the cast.
      return (UniResponse)(new UniResponse()).mergeFrom(data);
   }

   public static UniResponse parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new UniResponse()).mergeFrom(input);
   }

   public final UniResponse clear() {
      this.clearResultCode();
      this.clearMsg();
      this.clearContent();
      this.cachedSize = -1;
      return this;
   }

   public UniResponse clearContent() {
      this.hasContent = false;
      this.content_ = ByteStringMicro.EMPTY;
      return this;
   }

   public UniResponse clearMsg() {
      this.hasMsg = false;
      this.msg_ = ByteStringMicro.EMPTY;
      return this;
   }

   public UniResponse clearResultCode() {
      this.hasResultCode = false;
      this.resultCode_ = 0;
      return this;
   }

   public int getCachedSize() {
      if (this.cachedSize < 0) {
         // Fills cachedSize as a side effect; the return value is not needed here.
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public ByteStringMicro getContent() {
      return this.content_;
   }

   public ByteStringMicro getMsg() {
      return this.msg_;
   }

   public int getResultCode() {
      return this.resultCode_;
   }

   public int getSerializedSize() {
      int size = 0;
      if (this.hasResultCode()) {
         // Tag byte plus varint: a code of 200 costs 1 + 2 = 3 bytes, while a negative code is
         // sign-extended to a 10-byte varint, giving 11.
         size += CodedOutputStreamMicro.computeInt32Size(1, this.getResultCode());
      }

      if (this.hasMsg()) {
         // Tag, length prefix, then the bytes: a 5-byte message costs 1 + 1 + 5 = 7.
         size += CodedOutputStreamMicro.computeBytesSize(2, this.getMsg());
      }

      if (this.hasContent()) {
         size += CodedOutputStreamMicro.computeBytesSize(3, this.getContent());
      }

      this.cachedSize = size;
      return size;
   }

   public boolean hasContent() {
      return this.hasContent;
   }

   public boolean hasMsg() {
      return this.hasMsg;
   }

   public boolean hasResultCode() {
      return this.hasResultCode;
   }

   public final boolean isInitialized() {
      // No field is required, so any parsed or built instance passes.
      return true;
   }

   public UniResponse mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         // Tag 0 marks the end of input.
         case 0:
            return this;
         // Each tag is the field number shifted left by three, or-ed with the wire type: 8 is
         // field 1 as a varint, and 18 and 26 are fields 2 and 3 as length-delimited bytes. A
         // repeated tag overwrites the earlier value.
         case 8:
            this.setResultCode(input.readInt32());
            break;
         case 18:
            this.setMsg(input.readBytes());
            break;
         case 26:
            this.setContent(input.readBytes());
            break;
         default:
            // Unrecognised tags are handed to the base class; when it reports false, parsing stops
            // and returns what has been read so far.
            if (!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public UniResponse setContent(ByteStringMicro value) {
      this.hasContent = true;
      this.content_ = value;
      return this;
   }

   public UniResponse setMsg(ByteStringMicro value) {
      this.hasMsg = true;
      this.msg_ = value;
      return this;
   }

   public UniResponse setResultCode(int value) {
      this.hasResultCode = true;
      this.resultCode_ = value;
      return this;
   }

   public void writeTo(CodedOutputStreamMicro output) throws IOException {
      if (this.hasResultCode()) {
         output.writeInt32(1, this.getResultCode());
      }

      if (this.hasMsg()) {
         output.writeBytes(2, this.getMsg());
      }

      if (this.hasContent()) {
         output.writeBytes(3, this.getContent());
      }

   }
}
