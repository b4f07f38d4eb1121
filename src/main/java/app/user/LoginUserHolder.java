/*
 * Pairs a fixed integer type with a SysUser that may be null and can be replaced later.
 */
package app.user;

import com.quatenix.dormelix.Classes.Login.user.SysUser;

public final class LoginUserHolder {
    public final int type;
    public SysUser user;

    public LoginUserHolder(int i) {
        this.type = i;
    }

    public LoginUserHolder(int i, SysUser sysUser) {
        this.type = i;
        this.user = sysUser;
    }
}
