package menu;

/** Told which entry of an action-sheet menu was chosen, by the entry's text. */
public interface ActionListener {
    void a(String text);
}
