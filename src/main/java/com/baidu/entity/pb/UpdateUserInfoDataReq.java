/*
 * Carries one update for a user: a 64-bit id, an optional name, a nested point message, and two
 * integers under dir and speed. Each field has a presence flag set by its setter and cleared by
 * its clear method. getSerializedSize and writeTo include only present fields, in field-number
 * order, and hand the point to its own sizing and writing. isInitialized requires every field but
 * the name and also asks the nested point, so a message parsed by mergeFrom can still fail that
 * check.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UpdateUserInfoDataReq extends MessageMicro {
   public static final int USER_ID_FIELD_NUMBER = 1;
   public static final int USER_NAME_FIELD_NUMBER = 2;
   public static final int CUR_POINT_FIELD_NUMBER = 3;
   public static final int DIR_FIELD_NUMBER = 4;
   public static final int SPEED_FIELD_NUMBER = 5;
   private boolean hasUserId;
   private long userId_ = 0L;
   private boolean hasUserName;
   private String userName_ = "";
   private boolean hasCurPoint;
   /**
    * Null whenever hasCurPoint is false; setCurPoint keeps the two in step by turning a null
    * argument into a clear.
    */
   private UpdateUserInfoPoint curPoint_ = null;
   private boolean hasDir;
   private int dir_ = 0;
   private boolean hasSpeed;
   private int speed_ = 0;
   /**
    * -1 until getSerializedSize runs; setters do not reset it.
    */
   private int cachedSize = -1;

   public static UpdateUserInfoDataReq parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
      return (UpdateUserInfoDataReq)(new UpdateUserInfoDataReq()).mergeFrom(data);
   }

   public static UpdateUserInfoDataReq parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new UpdateUserInfoDataReq()).mergeFrom(input);
   }

   public final UpdateUserInfoDataReq clear() {
      this.clearUserId();
      this.clearUserName();
      this.clearCurPoint();
      this.clearDir();
      this.clearSpeed();
      this.cachedSize = -1;
      return this;
   }

   public UpdateUserInfoDataReq clearCurPoint() {
      this.hasCurPoint = false;
      this.curPoint_ = null;
      return this;
   }

   public UpdateUserInfoDataReq clearDir() {
      this.hasDir = false;
      this.dir_ = 0;
      return this;
   }

   public UpdateUserInfoDataReq clearSpeed() {
      this.hasSpeed = false;
      this.speed_ = 0;
      return this;
   }

   public UpdateUserInfoDataReq clearUserId() {
      this.hasUserId = false;
      this.userId_ = 0L;
      return this;
   }

   public UpdateUserInfoDataReq clearUserName() {
      this.hasUserName = false;
      this.userName_ = "";
      return this;
   }

   public int getCachedSize() {
      if (this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public UpdateUserInfoPoint getCurPoint() {
      return this.curPoint_;
   }

   public int getDir() {
      return this.dir_;
   }

   public int getSerializedSize() {
      int size = 0;
      if (this.hasUserId()) {
         // Int64 varint: an id of 300 takes a 1-byte tag and a 2-byte varint, 3 bytes in all.
         size += CodedOutputStreamMicro.computeInt64Size(1, this.getUserId());
      }

      if (this.hasUserName()) {
         size += CodedOutputStreamMicro.computeStringSize(2, this.getUserName());
      }

      if (this.hasCurPoint()) {
         // Adds tag, length prefix and the nested point's encoded size; a point with both
         // coordinates is 18 bytes, so this contributes 1 + 1 + 18 = 20.
         size += CodedOutputStreamMicro.computeMessageSize(3, this.getCurPoint());
      }

      if (this.hasDir()) {
         // Measured as an unsigned 32-bit varint: a dir of 90 costs 1 + 1 = 2 bytes.
         size += CodedOutputStreamMicro.computeUInt32Size(4, this.getDir());
      }

      if (this.hasSpeed()) {
         size += CodedOutputStreamMicro.computeUInt32Size(5, this.getSpeed());
      }

      this.cachedSize = size;
      return size;
   }

   public int getSpeed() {
      return this.speed_;
   }

   public long getUserId() {
      return this.userId_;
   }

   public String getUserName() {
      return this.userName_;
   }

   public boolean hasCurPoint() {
      return this.hasCurPoint;
   }

   public boolean hasDir() {
      return this.hasDir;
   }

   public boolean hasSpeed() {
      return this.hasSpeed;
   }

   public boolean hasUserId() {
      return this.hasUserId;
   }

   public boolean hasUserName() {
      return this.hasUserName;
   }

   public final boolean isInitialized() {
      if (!this.hasUserId) {
         return false;
      } else if (!this.hasCurPoint) {
         return false;
      } else if (!this.hasDir) {
         return false;
      } else if (!this.hasSpeed) {
         return false;
      } else {
         // All required flags are set by this point, so curPoint is non-null; the result then
         // depends on the point having both coordinates.
         return this.getCurPoint().isInitialized();
      }
   }

   public UpdateUserInfoDataReq mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // Tags 8, 32 and 40 are fields 1, 4 and 5 as varints; 18 and 26 are fields 2 and 3 as
         // length-delimited data. A repeated tag overwrites the earlier value.
         case 8:
            this.setUserId(input.readInt64());
            break;
         case 18:
            this.setUserName(input.readString());
            break;
         case 26:
            // A fresh point is built for each occurrence, so a repeated field 3 replaces the
            // earlier point instead of merging into it.
            UpdateUserInfoPoint value = new UpdateUserInfoPoint();
            // Reads the length prefix and parses that many bytes into value.
            input.readMessage(value);
            this.setCurPoint(value);
            break;
         case 32:
            this.setDir(input.readInt32());
            break;
         case 40:
            this.setSpeed(input.readInt32());
            break;
         default:
            // When the base class reports false for an unknown tag, parsing stops and the fields
            // read so far are kept.
            if (!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public UpdateUserInfoDataReq setCurPoint(UpdateUserInfoPoint value) {
      // Null clears the field instead of storing it, so hasCurPoint being true always means a
      // non-null point.
      if (value == null) {
         return this.clearCurPoint();
      } else {
         this.hasCurPoint = true;
         this.curPoint_ = value;
         return this;
      }
   }

   public UpdateUserInfoDataReq setDir(int value) {
      this.hasDir = true;
      this.dir_ = value;
      return this;
   }

   public UpdateUserInfoDataReq setSpeed(int v) {
      this.hasSpeed = true;
      this.speed_ = v;
      return this;
   }

   public UpdateUserInfoDataReq setUserId(long value) {
      this.hasUserId = true;
      this.userId_ = value;
      return this;
   }

   public UpdateUserInfoDataReq setUserName(String value) {
      this.hasUserName = true;
      this.userName_ = value;
      return this;
   }

   public void writeTo(CodedOutputStreamMicro output) throws IOException {
      if (this.hasUserId()) {
         output.writeInt64(1, this.getUserId());
      }

      if (this.hasUserName()) {
         output.writeString(2, this.getUserName());
      }

      if (this.hasCurPoint()) {
         output.writeMessage(3, this.getCurPoint());
      }

      if (this.hasDir()) {
         output.writeUInt32(4, this.getDir());
      }

      if (this.hasSpeed()) {
         output.writeUInt32(5, this.getSpeed());
      }

   }
}
