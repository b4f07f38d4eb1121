// Stand-in for protobuf-micro (shipped inside a vendor jar, not on the registry): the exception that a parse of
// malformed protobuf data throws.
package com.google.protobuf.micro;

import java.io.IOException;

public class InvalidProtocolBufferMicroException extends IOException {
    public InvalidProtocolBufferMicroException(String message) {
        super(message);
    }
}
