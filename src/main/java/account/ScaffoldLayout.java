package account;

import com.quatenix.common.util.StringUtils;
import com.quatenix.dormelix.Classes.Login.user.SysUser;

/**
 * The customer-service chat account of the signed-in user: ChatHelper sets its user when the chat SDK starts,
 * logout clears it, and the chat screens read the visitor account built from it.
 */
public final class ScaffoldLayout {

    /** The user the chat account belongs to; null after logout. */
    public static SysUser current;

    /** The chat account of {@link #current}, built on first use. */
    public static Account userInfo;

    private ScaffoldLayout() {
    }

    public static void setUser(SysUser user) {
        current = user;
        userInfo = null;
    }

    /** Builds the account of the chat user (an empty one when there is none) unless it is built already. */
    public static void ensureUserInfo() {
        SysUser user = current != null ? current : new SysUser();
        if (userInfo == null || userInfo.user != user) {
            userInfo = new Account(user);
        }
    }

    /** A chat visitor: its login is the user's uid, its profile the user's name, phone and VIP level. */
    public static final class Account {
        final SysUser user;
        public final String username;
        public final String password;
        public final String nickName;
        public final String name;
        public final String phone;
        public final String description;
        public final String vipType;

        Account(SysUser user) {
            this.user = user;
            username = user.uid;
            password = StringUtils.md5(user.uid);
            nickName = user.username;
            name = user.username;
            phone = user.mobile;
            description = "uid:" + user.uid;
            vipType = user.svip_status;
        }
    }
}
