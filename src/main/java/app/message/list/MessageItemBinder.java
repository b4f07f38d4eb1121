package app.message.list;

import com.drake.brv.f_2;

/**
 * Has no members of its own; all behaviour comes from the superclass.
 */
public final class MessageItemBinder extends f_2 {}
