/*
 * Turns a repository named in a build script into an API repository by parsing that name as a
 * distribution target.
 */
package com.calralia.obs.gradle.plugin;

import com.calralia.obs.api.BuildServiceException;
import com.calralia.obs.api.DistroNaming;

import org.gradle.api.InvalidUserDataException;

/**
 * A repository declared in a build script, named by its distribution target.
 */
public class Repository {

    private final String name;

    public Repository(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public com.calralia.obs.api.Repository convert() {
        try {
            return new com.calralia.obs.api.Repository(DistroNaming.parse(name));
        } catch (BuildServiceException e) {
            // Rewraps the checked exception as Gradle's user-data error, so a name like "Nope"
            // surfaces as "Unknown repository: \"Nope\"." without a throws clause.
            throw new InvalidUserDataException(e.getMessage(), e);
        }
    }
}
