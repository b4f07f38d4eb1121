/*
 * Serializable holder pairing a thread id with a list position.
 */
package com.quatenix.dormelix.Classes.plaza.module;

import java.io.Serializable;

public class EventPraise implements Serializable{

    public String threadId;

    public int position;

}
