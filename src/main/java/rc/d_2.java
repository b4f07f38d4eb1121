package rc;

/** The message base under the scrambled name that some message classes extend. */
public abstract class d_2 extends MessageMicro {
}
