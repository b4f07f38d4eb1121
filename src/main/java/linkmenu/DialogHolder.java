package linkmenu;

import java.util.List;

/**
 * A link menu on screen: the activity that shows it, its dialog (null once dismissed) and the links
 * its rows open.
 */
public final class DialogHolder {
    public Object activity;
    public Object popup;
    public List links;
}
