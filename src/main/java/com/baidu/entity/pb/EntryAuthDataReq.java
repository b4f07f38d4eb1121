/*
 * Carries a request of three optional strings, an optional int and an optional nested
 * EntryAuthPoint, and encodes and decodes it in the protobuf wire format. Each field pairs a value
 * with a has-flag. The size and write methods emit only flagged fields in field order 1 to 5, and
 * mergeFrom sets them from tags until input ends. isInitialized reports true only when all five
 * fields are present and the nested point is itself initialized, so callers can check completeness
 * before sending.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class EntryAuthDataReq extends MessageMicro {
	
	public static EntryAuthDataReq parseFrom(byte[] data)
		      throws InvalidProtocolBufferMicroException
	{
		return (EntryAuthDataReq)new EntryAuthDataReq().mergeFrom(data);
	}

	  public static EntryAuthDataReq parseFrom(CodedInputStreamMicro input) throws IOException {
	    return new EntryAuthDataReq().mergeFrom(input);
	  }
	  
	  
	  public static final int APP_VERSION_FIELD_NUMBER = 1;
	  private boolean hasAppVersion;
	  /**
	   * Absent strings read as empty text, so only hasAppVersion() tells "unset" apart from an
	   * empty value. The same holds for source_ and os_.
	   */
	  private String appVersion_ = "";

	  public boolean hasAppVersion() {
	    return this.hasAppVersion;
	  }

	  public String getAppVersion() {
	    return this.appVersion_;
	  }

	  /**
	   * Marks the field present for any argument; unlike setCurPoint, there is no branch that
	   * turns null into a clear.
	   */
	  public EntryAuthDataReq setAppVersion(String value) {
	    this.hasAppVersion = true;
	    this.appVersion_ = value;
	    return this;
	  }

	  public EntryAuthDataReq clearAppVersion() {
	    this.hasAppVersion = false;
	    this.appVersion_ = "";
	    return this;
	  }

	  public static final int SOURCE_FIELD_NUMBER = 2;
	  private boolean hasSource;
	  private String source_ = "";

	  public boolean hasSource() {
	    return this.hasSource;
	  }

	  public String getSource() {
	    return this.source_;
	  }

	  public EntryAuthDataReq setSource(String value) {
	    this.hasSource = true;
	    this.source_ = value;
	    return this;
	  }

	  public EntryAuthDataReq clearSource() {
	    this.hasSource = false;
	    this.source_ = "";
	    return this;
	  }

	  public static final int OS_FIELD_NUMBER = 3;
	  private boolean hasOs;
	  private String os_ = "";

	  public boolean hasOs() {
	    return this.hasOs;
	  }

	  public String getOs() {
	    return this.os_;
	  }

	  public EntryAuthDataReq setOs(String value) {
	    this.hasOs = true;
	    this.os_ = value;
	    return this;
	  }

	  public EntryAuthDataReq clearOs() {
	    this.hasOs = false;
	    this.os_ = "";
	    return this;
	  }

	  public static final int AREA_CODE_FIELD_NUMBER = 4;
	  private boolean hasAreaCode;
	  private int areaCode_ = 0;

	  public boolean hasAreaCode() {
	    return this.hasAreaCode;
	  }

	  public int getAreaCode() {
	    return this.areaCode_;
	  }

	  public EntryAuthDataReq setAreaCode(int value) {
		    this.hasAreaCode = true;
		    this.areaCode_ = value;
		    return this;
	  }

	  public EntryAuthDataReq clearAreaCode() {
	    this.hasAreaCode = false;
	    this.areaCode_ = 0;
	    return this;
	  }

	  public static final int CUR_POINT_FIELD_NUMBER = 5;
	  private boolean hasCurPoint;
	  private EntryAuthPoint curPoint_ = null;

	  public boolean hasCurPoint()
	  {
	    return this.hasCurPoint;
      }

	  public EntryAuthPoint getCurPoint()
	  {
	    return this.curPoint_;
      }

	  public EntryAuthDataReq setCurPoint(EntryAuthPoint value)
	  {
	    // Null becomes a clear, which keeps hasCurPoint true only while curPoint_ holds a real
	    // message.
	    if (value == null) {
	      return clearCurPoint();
	    }
	    this.hasCurPoint = true;
	    this.curPoint_ = value;
	    return this;
      }

	  public EntryAuthDataReq clearCurPoint()
	  {
	    this.hasCurPoint = false;
	    this.curPoint_ = null;
	    return this;
      }
	  
	  public EntryAuthDataReq() 
	  {
		  this.appVersion_ = "";
		  this.source_ = "";
		  this.os_ = "";
		  this.areaCode_ = 0;
		  this.curPoint_ = null;
		  this.cachedSize = -1;
	  }
	  
	  /**
	   * Has no initializer, so the -1 set in the constructor stands until the first size
	   * computation.
	   */
	  private int cachedSize;;

	  public final EntryAuthDataReq clear()
	  {
	    clearAppVersion();
	   
	    clearSource();
	    
	    clearOs();
	    
	    clearAreaCode();

	    clearCurPoint();

	    this.cachedSize = -1;
	    return this;
	  }
	  
	  @Override
	  public int getCachedSize() {
		    if (this.cachedSize < 0) {
		      getSerializedSize();
		    }
		    return this.cachedSize;
	  }
	  
	  
	  @Override
	  public int getSerializedSize() {
		  int size = 0;
		  if (hasAppVersion())
		      size += CodedOutputStreamMicro.computeStringSize(1, getAppVersion());
		  if (hasSource())
		      size += CodedOutputStreamMicro.computeStringSize(2, getSource());
		  if (hasOs())
		      size += CodedOutputStreamMicro.computeStringSize(3, getOs());
		  if (hasAreaCode())
		      size += CodedOutputStreamMicro.computeUInt32Size(4, getAreaCode());
		  if (hasCurPoint())
		      size += CodedOutputStreamMicro.computeMessageSize(5, getCurPoint());
		  this.cachedSize = size;
		  return size;
	  }
	  
	@Override
	public void writeTo(CodedOutputStreamMicro output) throws IOException {
		if (hasAppVersion())
			output.writeString(1, getAppVersion());
		if (hasSource())
			output.writeString(2, getSource());
		if (hasOs())
			output.writeString(3, getOs());
		if (hasAreaCode())
			output.writeUInt32(4, getAreaCode());
		// Fields are written in ascending field-number order, matching the order used in
		// getSerializedSize.
		if (hasCurPoint())
		    output.writeMessage(5, getCurPoint());
	}
	@Override
	public EntryAuthDataReq mergeFrom(CodedInputStreamMicro input) throws IOException {
		while (true) {
			int tag = input.readTag();
			// 10, 18 and 26 are fields 1 to 3 as length-delimited strings, 32 = 4<<3|0 is the
			// varint field 4, and 42 = 5<<3|2 is the nested point.
			switch (tag) {
			case 0:
				return this;
			case 10:
				setAppVersion(input.readString());
				break;
			case 18:
				setSource(input.readString());
				break;
			case 26:
				setOs(input.readString());
				break;
			case 32:
				setAreaCode(input.readInt32());
				break;
			case 42:
				// The point is parsed into a fresh instance and then stored. A repeated tag 42
				// replaces the earlier point instead of merging into it.
				EntryAuthPoint localEntryAuthPoint = new EntryAuthPoint();
                input.readMessage(localEntryAuthPoint);
                setCurPoint(localEntryAuthPoint);
				break;
			default:
				// Unknown tags are skipped; a false return from parseUnknownField stops parsing
				// with the fields read so far.
				if (!parseUnknownField(input, tag))
					return this;
				break;
			}
		}
	}

	public final boolean isInitialized() {
		// Checks run in field order and return false at the first missing field.
		if (!hasAppVersion) {
		      return false;
		}
		if (!hasSource) {
			      return false;
	    }
		if (!hasOs) {
		      return false;
		}
		if (!hasAreaCode) {
		      return false;
		}
		if (!hasCurPoint) {
		      return false;
		}
		 // hasCurPoint is only true after setCurPoint stored a non-null point, so this nested
		 // check always has a message to ask.
		 if (!this.getCurPoint().isInitialized()) {
		      return false;
		    }
		return true;
	}
}
