/*
 * Lists the three deployment targets that ApiConfig switches on to choose hosts and table names.
 */
package app.config2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeploymentEnvironment {
    QA,
    UAT,
    STAGE;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());


    public static EnumEntries getEntries() {
        return entries;
    }
}
