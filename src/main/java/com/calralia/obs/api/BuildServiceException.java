package com.calralia.obs.api;

/**
 * Signals a value the build service does not know, such as an unknown repository name.
 */
public class BuildServiceException extends Exception {

    public BuildServiceException(String message) {
        super(message);
    }
}
