/*
 * Holds a result message: an error number (field 1), an error message (field 2) and an optional
 * nested TrafficPois (field 3). Setters flag presence, and only flagged fields are sized and
 * written. mergeFrom reads values back by dispatching on tags 8, 18 and 26 until tag 0. Unlike the
 * other messages here, isInitialized requires fields 1 and 2.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import rc.b_2;
import rc.c_2;
import rc.MessageMicro;

public final class YcResult extends MessageMicro {
  public static YcResult parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException {
    return (YcResult)new YcResult().mergeFrom(data);
  }
  
  // message fields
  public static final int ERR_NO_FIELD_NUMBER = 1;
  private boolean hasErrNo;
  private int errNo_ = 0;
  public boolean hasErrNo() { return hasErrNo; }
  public int getErrNo() { return errNo_; }
  public YcResult setErrNo(int value) {
    hasErrNo = true;
    errNo_ = value;
    return this;
  }
  public YcResult clearErrNo() {
    hasErrNo = false;
    errNo_ = 0;
    return this;
  }
  
  public static final int ERR_MSG_FIELD_NUMBER = 2;
  private boolean hasErrMsg;
  private String errMsg_ = "";
  public boolean hasErrMsg() { return hasErrMsg; }
  public String getErrMsg() { return errMsg_; }
  public YcResult setErrMsg(String value) {
    hasErrMsg = true;
    errMsg_ = value;
    return this;
  }
  public YcResult clearErrMsg() {
    hasErrMsg = false;
    errMsg_ = "";
    return this;
  }
  
  public static final int TRAFFIC_POIS_FIELD_NUMBER = 3;
  private boolean hasTrafficPois;
  /**
   * The absent value is null, so check hasTrafficPois before using getTrafficPois.
   */
  private TrafficPois trafficPois_ = null;
  public boolean hasTrafficPois() { return hasTrafficPois; }
  public TrafficPois getTrafficPois() { return trafficPois_; }
  public YcResult setTrafficPois(TrafficPois value) {
    // Null clears the field instead of flagging presence with a null payload, so getSerializedSize
    // and writeTo never reach a flagged null.
    if (value == null) return this.clearTrafficPois();
    hasTrafficPois = true;
    trafficPois_ = value;
    return this;
  }
  public YcResult clearTrafficPois() {
    hasTrafficPois = false;
    trafficPois_ = null;
    return this;
  }
  
  /**
   * -1 means not yet computed; getSerializedSize fills it, and clear resets it, but the setters do
   * not.
   */
  private int cachedSize;
  
  public YcResult() {
    cachedSize = -1;
  }
  
  public int getCachedSize() {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }
  
  public int getSerializedSize() {
    int size = 0;
    if (hasErrNo()) {
      size += c_2.f(1, getErrNo());
    }
    if (hasErrMsg()) {
      size += c_2.n(2, getErrMsg());
    }
    if (hasTrafficPois()) {
      size += c_2.i(3, getTrafficPois());
    }
    cachedSize = size;
    return size;
  }
  
  /**
   * Tag 8 is field 1 as a varint, 18 is 2 << 3 | 2 and 26 is 3 << 3 | 2. A second tag 26 replaces
   * the TrafficPois with a new instance rather than merging into it.
   */
  public YcResult mergeFrom(b_2 input) throws java.io.IOException {
    while (true) {
      int tag = input.n();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.setErrNo(input.j());
          break;
        }
        case 18: {
          this.setErrMsg(input.m());
          break;
        }
        case 26: {
          TrafficPois i = new TrafficPois();
          input.e(i);
          this.setTrafficPois(i);
          break;
        }
        default: {
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
  
  public void writeTo(c_2 output) throws java.io.IOException {
    if (hasErrNo()) {
      output.w(1, getErrNo());
    }
    if (hasErrMsg()) {
      output.E(2, getErrMsg());
    }
    if (hasTrafficPois()) {
      output.y(3, getTrafficPois());
    }
  }
  
  public static YcResult parseFrom(b_2 input)
      throws java.io.IOException {
    return new YcResult().mergeFrom(input);
  }
  
  /**
   * Only errNo and errMsg are required: a message with both set and no TrafficPois passes, while
   * one missing errMsg fails even with errNo present. mergeFrom in this class does not call this
   * check itself.
   */
  public final boolean isInitialized() {
    if (!hasErrNo) return false;
    if (!hasErrMsg) return false;
    return true;
  }
  
  /**
   * Clears all three fields and marks the size uncomputed, so a cleared result fails isInitialized
   * until errNo and errMsg are set again.
   */
  public final YcResult clear() {
    clearErrNo();
    clearErrMsg();
    clearTrafficPois();
    cachedSize = -1;
    return this;
  }
  
}
