/*
 * Checked exception whose only content is the detail message passed in.
 */
package com.quatenix.dormelix.Classes.Common.upload;

public class ServerException extends Exception{
    public ServerException(String detailMessage) {
        super(detailMessage);
    }
}
