package event;

/**
 * EventBus event posted after the signed-in user's profile changed on the server and in
 * UserInfoHelper's copy (nickname, gender, birthday, avatar).
 */
public final class UserInfoChangedEvent {
}
