package rc;

/** The message base under the name that some message classes extend. */
public abstract class MessageMicro extends TypeAttrAdapter {
}
