package com.calralia.obs.gradle.plugin;

import org.gradle.api.Plugin;

/**
 * Gives a Gradle project the buildservice extension.
 */
public class BuildservicePlugin implements Plugin<org.gradle.api.Project> {

    @Override
    public void apply(org.gradle.api.Project project) {
        project.getExtensions().create("buildservice", BuildserviceExtension.class, project);
    }
}
