package com.welrinix.http;

/** Which of the app's back ends a request goes to: the mall's or the main (community) one. */
public enum ClientTypeEnum {
    DORMELIX,
    MALL
}
