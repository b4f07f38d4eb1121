/*
 * Holds six optional style parts and converts them to and from protocol buffer bytes. Five are
 * nested messages: point, line, line text, line label and 3D polygon, in fields 2 to 6. The sixth
 * is the string userDefined in field 7. Every part has a presence flag that its setter sets and
 * its clear method resets. getSerializedSize and writeTo go through the parts in the same field
 * order and skip unset ones, and getSerializedSize also fills the size cache. mergeFrom reads
 * tagged fields into the current instance, and parseFrom starts from a new one.
 */
package com.baidu.entity.pb;

public final class SpecialStyle extends rc.MessageMicro {
  /**
   * Field numbering begins at 2. No field 1 is declared here, so a field-1 tag read from input
   * goes to the default branch.
   */
  public static final int POINT_FIELD_NUMBER = 2;

  
  private boolean hasPoint;


  private PointStyle point_ = null;

  public PointStyle getPoint() {
    return point_;
  }

  public SpecialStyle setPoint(PointStyle value) {
    // A null style clears the field instead of being stored, and the other nested-style setters
    // below do the same.
    if (value == null) return clearPoint();
    hasPoint = true;
    point_ = value;
    return this;
  }

  public boolean hasPoint() {
      return hasPoint;
  }

  public SpecialStyle clearPoint() {
    hasPoint = false;
    point_ = null;
    return this;
  }




  public static final int LINE_FIELD_NUMBER = 3;

  
  private boolean hasLine;


  private LineStyle line_ = null;

  public LineStyle getLine() {
    return line_;
  }

  public SpecialStyle setLine(LineStyle value) {
    if (value == null) return clearLine();
    hasLine = true;
    line_ = value;
    return this;
  }

  public boolean hasLine() {
      return hasLine;
  }

  public SpecialStyle clearLine() {
    hasLine = false;
    line_ = null;
    return this;
  }




  public static final int LINE_TEXT_FIELD_NUMBER = 4;

  
  private boolean hasLineText;


  private LineTextStyle lineText_ = null;

  public LineTextStyle getLineText() {
    return lineText_;
  }

  public SpecialStyle setLineText(LineTextStyle value) {
    if (value == null) return clearLineText();
    hasLineText = true;
    lineText_ = value;
    return this;
  }

  public boolean hasLineText() {
      return hasLineText;
  }

  public SpecialStyle clearLineText() {
    hasLineText = false;
    lineText_ = null;
    return this;
  }




  public static final int LINE_LABEL_FIELD_NUMBER = 5;

  
  private boolean hasLineLabel;


  private LineLabelStyle lineLabel_ = null;

  public LineLabelStyle getLineLabel() {
    return lineLabel_;
  }

  public SpecialStyle setLineLabel(LineLabelStyle value) {
    if (value == null) return clearLineLabel();
    hasLineLabel = true;
    lineLabel_ = value;
    return this;
  }

  public boolean hasLineLabel() {
      return hasLineLabel;
  }

  public SpecialStyle clearLineLabel() {
    hasLineLabel = false;
    lineLabel_ = null;
    return this;
  }




  public static final int PLOYGON_3D_FIELD_NUMBER = 6;

  
  private boolean hasPloygon3D;


  private Polygon3dStyle ploygon3D_ = null;

  public Polygon3dStyle getPloygon3D() {
    return ploygon3D_;
  }

  public SpecialStyle setPloygon3D(Polygon3dStyle value) {
    if (value == null) return clearPloygon3D();
    hasPloygon3D = true;
    ploygon3D_ = value;
    return this;
  }

  public boolean hasPloygon3D() {
      return hasPloygon3D;
  }

  public SpecialStyle clearPloygon3D() {
    hasPloygon3D = false;
    ploygon3D_ = null;
    return this;
  }




  public static final int USER_DEFINED_FIELD_NUMBER = 7;

  
  private boolean hasUserDefined;


  /**
   * Defaults to the empty string and goes back to it when cleared.
   */
  private String userDefined_= "";

  public String getUserDefined() {
    return userDefined_;
  }

  public SpecialStyle setUserDefined(String value) {
    hasUserDefined = true;
    userDefined_ = value;
    return this;
  }

  public boolean hasUserDefined() {
      return hasUserDefined;
  }

  public SpecialStyle clearUserDefined() {
    hasUserDefined = false;
    userDefined_ = "";
    return this;
  }



  public final SpecialStyle clear() {
    clearPoint();
    clearLine();
    clearLineText();
    clearLineLabel();
    clearPloygon3D();
    clearUserDefined();
    // The cache is set to -1 so that getCachedSize recomputes the size for the cleared message.
    cachedSize = -1;
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  private int cachedSize = -1;

  @Override
  public int getCachedSize() {
    // Computes the size only when none is cached. Afterwards it returns the value stored by the
    // last getSerializedSize call.
    if (cachedSize < 0)
        getSerializedSize();
    return cachedSize;
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    if (hasPoint()) {
      // Each nested style adds its tag, a length varint and its own serialized size.
      size += rc.CodedOutputStreamMicro.computeMessageSize(2, getPoint());
    }
    if (hasLine()) {
      size += rc.CodedOutputStreamMicro.computeMessageSize(3, getLine());
    }
    if (hasLineText()) {
      size += rc.CodedOutputStreamMicro.computeMessageSize(4, getLineText());
    }
    if (hasLineLabel()) {
      size += rc.CodedOutputStreamMicro.computeMessageSize(5, getLineLabel());
    }
    if (hasPloygon3D()) {
      size += rc.CodedOutputStreamMicro.computeMessageSize(6, getPloygon3D());
    }
    if (hasUserDefined()) {
      // A string costs its tag, a length varint and its UTF-8 bytes. For example, "ab" gives 1 + 1
      // + 2 = 4 bytes.
      size += rc.CodedOutputStreamMicro.computeStringSize(7, getUserDefined());
    }

    cachedSize = size;
    return size;
  }

  @Override
  public SpecialStyle mergeFrom(
          rc.CodedInputStreamMicro input)
          throws java.io.IOException {
    while (true) {
      // A tag of 0 means the input is exhausted, which ends the loop and returns this instance.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognised tags are handed to the inherited parseUnknownField. When it returns
          // false, parsing stops and already-read fields remain set.
          if (!parseUnknownField(input, tag)) {
             return this;
          }
          break;
        }
        // All six fields are length-delimited (wire type 2). Their tags are (field << 3) | 2,
        // giving 18, 26, 34, 42, 50 and 58 for fields 2 to 7.
        case 18: {
          // Every occurrence of a nested-style tag parses into a new object and replaces the
          // earlier value rather than merging into it.
          PointStyle value = new PointStyle();
          input.readMessage(value);
          setPoint(value);
          break;
        }
        case 26: {
          LineStyle value = new LineStyle();
          input.readMessage(value);
          setLine(value);
          break;
        }
        case 34: {
          LineTextStyle value = new LineTextStyle();
          input.readMessage(value);
          setLineText(value);
          break;
        }
        case 42: {
          LineLabelStyle value = new LineLabelStyle();
          input.readMessage(value);
          setLineLabel(value);
          break;
        }
        case 50: {
          Polygon3dStyle value = new Polygon3dStyle();
          input.readMessage(value);
          setPloygon3D(value);
          break;
        }
        case 58: {
          setUserDefined(input.readString());
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(rc.CodedOutputStreamMicro output)
          throws java.io.IOException {
    // The output order follows field numbers and matches the sum in getSerializedSize.
    if (hasPoint()) {
      output.writeMessage(2, getPoint());
    }
    if (hasLine()) {
      output.writeMessage(3, getLine());
    }
    if (hasLineText()) {
      output.writeMessage(4, getLineText());
    }
    if (hasLineLabel()) {
      output.writeMessage(5, getLineLabel());
    }
    if (hasPloygon3D()) {
      output.writeMessage(6, getPloygon3D());
    }
    if (hasUserDefined()) {
      output.writeString(7, getUserDefined());
    }

  }



  public static SpecialStyle parseFrom(byte[] data)
            throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    // The byte-array mergeFrom comes from the base class, so its result is cast to SpecialStyle.
    return (SpecialStyle) new SpecialStyle().mergeFrom(data);
  }

  public static SpecialStyle parseFrom(
          rc.CodedInputStreamMicro input)
          throws java.io.IOException {
    // Parses directly from a stream into a new instance. The typed mergeFrom override returns
    // SpecialStyle, so no cast is needed.
    return new SpecialStyle()
        .mergeFrom(input);
  }

}
