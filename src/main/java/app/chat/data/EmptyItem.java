/*
 * Item with no fields, marking an entry that carries no data.
 */
package app.chat.data;

public final class EmptyItem implements Item {
}
