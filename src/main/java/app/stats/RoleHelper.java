/*
 * Static helpers over UserRole that list every role id, turn an id into a label, and turn an id
 * back into a role.
 */
package app.stats;

import java.util.ArrayList;

public final class RoleHelper {
    public static ArrayList roleIds() {
        UserRole[] userRoleArr = UserRole.values();
        ArrayList arrayList = new ArrayList(userRoleArr.length);
        for (UserRole userRole : userRoleArr) {
            // Ids follow UserRole declaration order, so ALL's 0 comes last: [1, 2, 3, 4, 5, 6, 0].
            arrayList.add(Integer.valueOf(userRole.getRoleId()));
        }
        return arrayList;
    }

    public static String roleName(int roleId) {
        // Compares against one role at a time. ALL (0) and unknown ids get an empty string, and
        // SUPER_ADMIN is labelled "Admin".
        return roleId == UserRole.COACH.getRoleId() ? "Coach" : roleId == UserRole.PLAYER.getRoleId() ? "Player" : roleId == UserRole.HOME_USER.getRoleId() ? "Home User" : roleId == UserRole.SUPER_ADMIN.getRoleId() ? "Admin" : roleId == UserRole.FOLLOWER.getRoleId() ? "Follower" : roleId == UserRole.RECRUITER.getRoleId() ? "Recruiter" : "";
    }

    // Falls back to PLAYER when no role has the given id.
    public static UserRole roleFromId(int roleId) {
        UserRole orDefault = null;
        for (UserRole userRole : UserRole.values()) {
            if (userRole.getRoleId() == roleId) {
                orDefault = userRole;
                break;
            }
        }
        return orDefault == null ? UserRole.PLAYER : orDefault;
    }
}
