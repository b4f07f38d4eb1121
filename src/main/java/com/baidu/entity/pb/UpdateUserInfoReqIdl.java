/*
 * Wraps a data request under a string cuid to form the outer request message. The nested request
 * is parsed, sized and written through its own methods. isInitialized passes only when cuid and
 * data are both present and the nested request is itself initialized, which in turn checks its
 * point.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UpdateUserInfoReqIdl extends MessageMicro {
   public static final int CUID_FIELD_NUMBER = 1;
   public static final int DATA_FIELD_NUMBER = 2;
   private boolean hasCuid;
   private String cuid_ = "";
   private boolean hasData;
   /**
    * Null whenever hasData is false; setData turns a null argument into clearData to keep that
    * true.
    */
   private UpdateUserInfoDataReq data_ = null;
   /**
    * -1 until getSerializedSize runs.
    */
   private int cachedSize = -1;

   public static UpdateUserInfoReqIdl parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
      return (UpdateUserInfoReqIdl)(new UpdateUserInfoReqIdl()).mergeFrom(data);
   }

   public static UpdateUserInfoReqIdl parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new UpdateUserInfoReqIdl()).mergeFrom(input);
   }

   public final UpdateUserInfoReqIdl clear() {
      this.clearCuid();
      this.clearData();
      this.cachedSize = -1;
      return this;
   }

   public UpdateUserInfoReqIdl clearCuid() {
      this.hasCuid = false;
      this.cuid_ = "";
      return this;
   }

   public UpdateUserInfoReqIdl clearData() {
      this.hasData = false;
      this.data_ = null;
      return this;
   }

   public int getCachedSize() {
      if (this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public String getCuid() {
      return this.cuid_;
   }

   public UpdateUserInfoDataReq getData() {
      return this.data_;
   }

   public int getSerializedSize() {
      int size = 0;
      if (this.hasCuid()) {
         // A 10-character ASCII cuid costs 1 tag byte, 1 length byte and 10 bytes, 12 in all.
         size += CodedOutputStreamMicro.computeStringSize(1, this.getCuid());
      }

      if (this.hasData()) {
         size += CodedOutputStreamMicro.computeMessageSize(2, this.getData());
      }

      this.cachedSize = size;
      return size;
   }

   public boolean hasCuid() {
      return this.hasCuid;
   }

   public boolean hasData() {
      return this.hasData;
   }

   public final boolean isInitialized() {
      if (!this.hasCuid) {
         return false;
      } else if (!this.hasData) {
         return false;
      } else {
         // Reached only with hasData set, so data is non-null here.
         return this.getData().isInitialized();
      }
   }

   public UpdateUserInfoReqIdl mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // Tag 10 is field 1 and 18 is field 2, both length-delimited.
         case 10:
            this.setCuid(input.readString());
            break;
         case 18:
            // A new request is built for each occurrence, so a repeated field 2 replaces the
            // earlier one rather than merging into it.
            UpdateUserInfoDataReq value = new UpdateUserInfoDataReq();
            input.readMessage(value);
            this.setData(value);
            break;
         default:
            // A false result for an unknown tag ends parsing, keeping what was read.
            if (!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public UpdateUserInfoReqIdl setCuid(String value) {
      this.hasCuid = true;
      this.cuid_ = value;
      return this;
   }

   public UpdateUserInfoReqIdl setData(UpdateUserInfoDataReq value) {
      if (value == null) {
         return this.clearData();
      } else {
         this.hasData = true;
         this.data_ = value;
         return this;
      }
   }

   public void writeTo(CodedOutputStreamMicro output) throws IOException {
      if (this.hasCuid()) {
         output.writeString(1, this.getCuid());
      }

      if (this.hasData()) {
         // Emits a length prefix from the nested request's size, then its fields.
         output.writeMessage(2, this.getData());
      }

   }
}
