package androidx.recyclerview.widget;

/** The rows of a link menu; menu is the menu (a linkmenu.DialogHolder) whose links they open. */
public final class LinkMenuRows {
    public Object menu;
}
