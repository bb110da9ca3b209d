package com.calralia.obs.api;

/**
 * A repository of a service project, building for one distribution target.
 */
public class Repository {

    private final DistroNaming distro;

    public Repository(DistroNaming distro) {
        this.distro = distro;
    }

    public DistroNaming getDistro() {
        return distro;
    }
}
