/*
 * Carries a typeface choice, DEFAULT unless set to OTHER.
 */
package com.quatenix.common.util;

public class TypeFaceEvent {
	public static enum TYPE_FACE_ENUM {
		DEFAULT, OTHER
	}

	public TYPE_FACE_ENUM typeFace = TYPE_FACE_ENUM.DEFAULT;
}
