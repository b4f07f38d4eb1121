package app.util;

/**
 * The signed-in user as ScaffoldLayout caches it once per session: uid, name, VIP service and
 * mobile, the two hashes derived from the uid, and the client line (user, app version, platform).
 */
public final class UserSession {
    public String uid;
    public String username;
    public String vipService;
    public String mobile;
    public String usernameHash;
    public String passwordHash;
    public String clientInfo;
}
