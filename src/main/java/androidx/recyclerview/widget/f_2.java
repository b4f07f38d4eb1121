package androidx.recyclerview.widget;

/** The rows of a link menu; b is the menu (a linkmenu.DialogHolder) whose links they open. */
public final class f_2 {
    public Object b;
}
