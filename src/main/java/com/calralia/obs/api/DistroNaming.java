/*
 * Lists distribution repositories, each paired with a build-service name that is the constant's
 * own name unless given explicitly. parse resolves a string by constant name first, then by that
 * build-service name.
 */
package com.calralia.obs.api;

public enum DistroNaming {

    CentOS5,

    DebianLenny,

    DebianSqueeze,

    DebianWheezy,

    DebianJessie,

    DebianStretch,

    DebianBuster,

    DebianBullseye,

    RHEL5,

    RHEL6,

    RHEL7,

    /**
     * Only this constant has a build-service name that differs from its own, so parse accepts both
     * "SLE_11" and "SLES11".
     */
    SLE_11("SLES11"),

    SLE_12,

    ;

    private final String obsName;

    private DistroNaming(String obsName) {
        this.obsName = obsName;
    }

    private DistroNaming() {
        this.obsName = name();
    }

    public static DistroNaming parse(String repository) throws BuildServiceException {
        try {
            return valueOf(repository);
        } catch (IllegalArgumentException | NullPointerException e) {
            /* not found by name, try by OBSName then */
            for (DistroNaming distro : DistroNaming.values()) {
                if (distro.getOBSName().equals(repository)) {
                    return distro;
                }
            }
            throw new BuildServiceException("Unknown repository: \"" + repository + "\".");
        }
    }

    public String getOBSName() {
        return obsName;
    }
}
