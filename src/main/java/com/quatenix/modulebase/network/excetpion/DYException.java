/*
 * Checked exception carrying only a message, with no cause.
 */
package com.quatenix.modulebase.network.excetpion;

public class DYException extends Exception {
    public DYException(String message) {
        super(message);
    }
}
