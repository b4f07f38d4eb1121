// Stand-in for protobuf-micro (com.google.protobuf.micro, shipped inside Baidu's BaiduLBS jar), which the registry
// does not serve: the one class of it that the sources import. The rest of protobuf-micro is the app's own rc package.
package com.google.protobuf.micro;

import java.io.IOException;

/** Thrown when bytes that are read as a protocol-buffer message are not a valid one. */
public class InvalidProtocolBufferMicroException extends IOException {

    public InvalidProtocolBufferMicroException(String message) {
        super(message);
    }
}
