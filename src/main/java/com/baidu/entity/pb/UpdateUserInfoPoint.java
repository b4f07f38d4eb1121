/*
 * Holds a pair of doubles, x and y, each with a presence flag, and isInitialized requires both.
 * Doubles are written as fixed 64-bit values, so the encoded size depends only on which fields are
 * present, never on their values.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UpdateUserInfoPoint extends MessageMicro {
   public static final int X_FIELD_NUMBER = 1;
   public static final int Y_FIELD_NUMBER = 2;
   private boolean hasX;
   private double x_ = 0.0;
   private boolean hasY;
   private double y_ = 0.0;
   /**
    * -1 until getSerializedSize runs.
    */
   private int cachedSize = -1;

   public static UpdateUserInfoPoint parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
      return (UpdateUserInfoPoint)(new UpdateUserInfoPoint()).mergeFrom(data);
   }

   public static UpdateUserInfoPoint parseFrom(CodedInputStreamMicro input) throws IOException {
      return (new UpdateUserInfoPoint()).mergeFrom(input);
   }

   public final UpdateUserInfoPoint clear() {
      this.clearX();
      this.clearY();
      this.cachedSize = -1;
      return this;
   }

   public UpdateUserInfoPoint clearX() {
      this.hasX = false;
      this.x_ = 0.0;
      return this;
   }

   public UpdateUserInfoPoint clearY() {
      this.hasY = false;
      this.y_ = 0.0;
      return this;
   }

   public int getCachedSize() {
      if (this.cachedSize < 0) {
         this.getSerializedSize();
      }

      return this.cachedSize;
   }

   public int getSerializedSize() {
      int size = 0;
      if (this.hasX()) {
         this.getX();
         // A double is always 8 bytes, so only the field number is needed: 1 tag byte plus 8 gives
         // 9, and a point with both coordinates totals 18.
         size += CodedOutputStreamMicro.computeDoubleSize(1);
      }

      if (this.hasY()) {
         this.getY();
         size += CodedOutputStreamMicro.computeDoubleSize(2);
      }

      this.cachedSize = size;
      return size;
   }

   public double getX() {
      return this.x_;
   }

   public double getY() {
      return this.y_;
   }

   public boolean hasX() {
      return this.hasX;
   }

   public boolean hasY() {
      return this.hasY;
   }

   public final boolean isInitialized() {
      // Both coordinates are required; a point with only x fails.
      if (!this.hasX) {
         return false;
      } else {
         return this.hasY;
      }
   }

   public UpdateUserInfoPoint mergeFrom(CodedInputStreamMicro input) throws IOException {
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         // Tags 9 and 17 are fields 1 and 2 with wire type 1, the fixed 64-bit form; a double sent
         // under any other wire type falls to the default branch.
         case 9:
            this.setX(input.readDouble());
            break;
         case 17:
            this.setY(input.readDouble());
            break;
         default:
            // When the base class reports false for an unknown tag, parsing stops with what has
            // been read.
            if (!this.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public UpdateUserInfoPoint setX(double value) {
      this.hasX = true;
      this.x_ = value;
      return this;
   }

   public UpdateUserInfoPoint setY(double value) {
      this.hasY = true;
      this.y_ = value;
      return this;
   }

   public void writeTo(CodedOutputStreamMicro output) throws IOException {
      if (this.hasX()) {
         output.writeDouble(1, this.getX());
      }

      if (this.hasY()) {
         output.writeDouble(2, this.getY());
      }

   }
}
