/*
 * Holds an error as an int32 number and a string message, each with a presence flag. mergeFrom
 * sets them by tag through the setters, writeTo and getSerializedSize cover only present fields,
 * and isInitialized demands both.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UpdateUserInfoError extends MessageMicro {
   public static final int ERRNUM_FIELD_NUMBER = 1;
   public static final int ERRMSG_FIELD_NUMBER = 2;
   private boolean hasErrnum;
   private int errnum_ = 0;
   private boolean hasErrmsg;
   private String errmsg_ = "";
   /**
    * -1 until getSerializedSize runs; setters leave it unchanged.
    */
   private int cachedSize = -1;

   public static UpdateUserInfoError parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
      return (UpdateUserInfoError)(new UpdateUserInfoError()).mergeFrom(data);
   }

   public static UpdateUserInfoError parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new UpdateUserInfoError()).mergeFrom(input);
   }

   public final UpdateUserInfoError clear() {
      this.clearErrnum();
      this.clearErrmsg();
      this.cachedSize = -1;
      return this;
   }

   public UpdateUserInfoError clearErrmsg() {
      this.hasErrmsg = false;
      this.errmsg_ = "";
      return this;
   }

   public UpdateUserInfoError clearErrnum() {
      this.hasErrnum = false;
      this.errnum_ = 0;
      return this;
   }

   public int getCachedSize() {
      if (this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public String getErrmsg() {
      return this.errmsg_;
   }

   public int getErrnum() {
      return this.errnum_;
   }

   public int getSerializedSize() {
      int size = 0;
      if (this.hasErrnum()) {
         // An errnum of 5 costs a 1-byte tag and a 1-byte varint, 2 bytes; a negative one costs
         // 11.
         size += CodedOutputStreamMicro.computeInt32Size(1, this.getErrnum());
      }

      if (this.hasErrmsg()) {
         // Tag, length prefix, then the string's UTF-8 bytes: a 7-character ASCII message gives 1
         // + 1 + 7 = 9.
         size += CodedOutputStreamMicro.computeStringSize(2, this.getErrmsg());
      }

      this.cachedSize = size;
      return size;
   }

   public boolean hasErrmsg() {
      return this.hasErrmsg;
   }

   public boolean hasErrnum() {
      return this.hasErrnum;
   }

   public final boolean isInitialized() {
      // Both fields are required; an error with a number but no message fails.
      if (!this.hasErrnum) {
         return false;
      } else {
         return this.hasErrmsg;
      }
   }

   public UpdateUserInfoError mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // Tag 8 is field 1 as a varint and 18 is field 2 as length-delimited; a repeated tag
         // overwrites the earlier value.
         case 8:
            this.setErrnum(input.readInt32());
            break;
         case 18:
            this.setErrmsg(input.readString());
            break;
         default:
            // A false result for an unknown tag ends parsing with the fields read so far.
            if (!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public UpdateUserInfoError setErrmsg(String value) {
      this.hasErrmsg = true;
      this.errmsg_ = value;
      return this;
   }

   public UpdateUserInfoError setErrnum(int value) {
      this.hasErrnum = true;
      this.errnum_ = value;
      return this;
   }

   public void writeTo(CodedOutputStreamMicro output) throws IOException {
      if (this.hasErrnum()) {
         // Fields go out in field-number order, matching the order getSerializedSize counts them.
         output.writeInt32(1, this.getErrnum());
      }

      if (this.hasErrmsg()) {
         output.writeString(2, this.getErrmsg());
      }

   }
}
