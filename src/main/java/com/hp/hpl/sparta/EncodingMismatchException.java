/*
 * Reports a parse failure where a document declares one encoding but another was expected, keeping
 * the declared name for callers.
 */
package com.hp.hpl.sparta;

public class EncodingMismatchException extends ParseException {
    private String declaredEncoding_;

    public EncodingMismatchException(String source, String declaredEncoding, String expectedEncoding) {
        // declaredEncoding must be non-empty, since its last character is passed to the parent
        // constructor.
        super(source, 0, declaredEncoding.charAt(declaredEncoding.length() - 1), declaredEncoding, "encoding '" + declaredEncoding + "' declared instead of of " + expectedEncoding + " as expected");
        this.declaredEncoding_ = declaredEncoding;
    }

    public String getDeclaredEncoding() {
        return this.declaredEncoding_;
    }
}
