/*
 * Empty base class with no fields whose only role is to make subclasses Serializable.
 */
package app.io;

import java.io.Serializable;

public class SerializableHolder implements Serializable {
}
