package proto;

/** The protobuf message base (rc.TypeAttrAdapter) under the name that some message classes extend. */
public abstract class TypeAttrAdapter extends rc.TypeAttrAdapter {
}
