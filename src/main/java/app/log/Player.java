package app.log;

/**
 * The playback moment one player event belongs to: PlayerListener's callbacks and the event
 * actions that call them each carry one alongside the event's own values.
 */
public final class Player {
}
