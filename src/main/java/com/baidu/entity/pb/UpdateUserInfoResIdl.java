/*
 * Wraps a single error message as the outer response. It is initialized only when the error is
 * present and has both its number and message. mergeFrom, getSerializedSize and writeTo hand the
 * nested error to its own methods.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UpdateUserInfoResIdl extends MessageMicro {
   public static final int ERROR_FIELD_NUMBER = 1;
   private boolean hasError;
   /**
    * Null whenever hasError is false, since setError turns null into clearError.
    */
   private UpdateUserInfoError error_ = null;
   private int cachedSize = -1;

   public static UpdateUserInfoResIdl parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
      return (UpdateUserInfoResIdl)(new UpdateUserInfoResIdl()).mergeFrom(data);
   }

   public static UpdateUserInfoResIdl parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new UpdateUserInfoResIdl()).mergeFrom(input);
   }

   public final UpdateUserInfoResIdl clear() {
      this.clearError();
      this.cachedSize = -1;
      return this;
   }

   public UpdateUserInfoResIdl clearError() {
      this.hasError = false;
      this.error_ = null;
      return this;
   }

   public int getCachedSize() {
      if (this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public UpdateUserInfoError getError() {
      return this.error_;
   }

   public int getSerializedSize() {
      int size = 0;
      if (this.hasError()) {
         // Tag, length prefix and the error's size: an error with number 5 and a 7-character ASCII
         // message is 2 + 9 = 11 bytes, so 1 + 1 + 11 = 13 here.
         size += CodedOutputStreamMicro.computeMessageSize(1, this.getError());
      }

      this.cachedSize = size;
      return size;
   }

   public boolean hasError() {
      return this.hasError;
   }

   public final boolean isInitialized() {
      if (!this.hasError) {
         return false;
      } else {
         // Reached only with hasError set, so error is non-null.
         return this.getError().isInitialized();
      }
   }

   public UpdateUserInfoResIdl mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // Tag 10 is field 1, length-delimited; each occurrence builds a new error that replaces
         // the previous one.
         case 10:
            UpdateUserInfoError value = new UpdateUserInfoError();
            input.readMessage(value);
            this.setError(value);
            break;
         default:
            // A false result for an unknown tag ends parsing with what was read.
            if (!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public UpdateUserInfoResIdl setError(UpdateUserInfoError value) {
      if (value == null) {
         return this.clearError();
      } else {
         this.hasError = true;
         this.error_ = value;
         return this;
      }
   }

   public void writeTo(CodedOutputStreamMicro output) throws IOException {
      if (this.hasError()) {
         output.writeMessage(1, this.getError());
      }

   }
}
