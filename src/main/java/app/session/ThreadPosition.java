/*
 * Serializable pair of a list position and a thread id.
 */
package app.session;

import java.io.Serializable;

public class ThreadPosition implements Serializable {
    public int position;
    public String threadId;
}
