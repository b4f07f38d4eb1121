/*
 * An empty serializable type with no fields or behavior of its own.
 */
package com.quatenix.common.util.event;

import java.io.Serializable;

public class EventTargetParent implements Serializable {
}
