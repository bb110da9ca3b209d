/*
 * Holds a build-service project's name, title and user, fixed at construction, along with a build
 * configuration that can be changed and a list of repositories that grows. Repositories stay in
 * the order addRepository received them, and the build configuration is null until
 * setBuildConfiguration is called.
 */
package com.calralia.obs.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A project on the build service: its name, title, user, repositories and build configuration.
 */
public class Project {

    private final String name;

    private final String title;

    private final String user;

    /**
     * Keeps insertion order, so the first added repository is at index 0.
     */
    private final List<Repository> repositories = new ArrayList<>();

    private String buildConfiguration;

    public Project(String name, String title, String user) {
        this.name = name;
        this.title = title;
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUser() {
        return user;
    }

    /**
     * Returns the list itself rather than a copy, so changes made through it reach this project.
     */
    public List<Repository> getRepositories() {
        return repositories;
    }

    public void addRepository(Repository repository) {
        repositories.add(repository);
    }

    public String getBuildConfiguration() {
        return buildConfiguration;
    }

    public void setBuildConfiguration(String buildConfiguration) {
        this.buildConfiguration = buildConfiguration;
    }
}
