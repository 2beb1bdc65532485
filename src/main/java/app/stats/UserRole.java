/*
 * Lists user roles by integer id, with ALL declared last as id 0. roleIds delegates to RoleHelper,
 * and the Companion field holds a RoleHelper instance whose helpers are static.
 */
package app.stats;

public enum UserRole {
    COACH(1),
    PLAYER(2),
    HOME_USER(3),
    SUPER_ADMIN(4),
    FOLLOWER(5),
    RECRUITER(6),
    ALL(0);

    public static final RoleHelper Companion = new RoleHelper();
    private final int roleId;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    UserRole(int roleId) {
        this.roleId = roleId;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getRoleId() {
        return this.roleId;
    }

    public static java.util.ArrayList roleIds() {
        return RoleHelper.roleIds();
    }
}
