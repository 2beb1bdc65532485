/*
 * Builds, once when the class loads, an array indexed by DeploymentEnvironment ordinal that maps
 * QA to 1, STAGE to 2 and UAT to 3 and leaves every other constant at 0; each entry is guarded, so
 * a missing constant is skipped.
 */
package app.recruiter;

import app.config2.DeploymentEnvironment;

/**
 * Lookup table from {@link Environment} ordinals to switch case numbers.
 */
public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$app$config$Environment;

    static {
        int[] map = new int[DeploymentEnvironment.values().length];
        try {
            map[DeploymentEnvironment.QA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeploymentEnvironment.STAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeploymentEnvironment.UAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$config$Environment = map;
    }
}
