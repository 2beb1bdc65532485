/*
 * Collects the two properties of AppUpdateOptions and refuses to build until both bits of
 * initializedFlags are set.
 */
package app.update;

public final class AppUpdateOptionsBuilder {
    public boolean allowAssetPackDeletion;
    public byte initializedFlags;
    public int appUpdateType;

    public final AppUpdateOptions build() {
        // With flags of 1 only, the message ends in " allowAssetPackDeletion"; with 0, both names
        // are listed.
        if (this.initializedFlags == 3) {
            return new AppUpdateOptions(this.appUpdateType, this.allowAssetPackDeletion);
        }
        StringBuilder sb = new StringBuilder();
        if ((this.initializedFlags & 1) == 0) {
            sb.append(" appUpdateType");
        }
        if ((this.initializedFlags & 2) == 0) {
            sb.append(" allowAssetPackDeletion");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
}
