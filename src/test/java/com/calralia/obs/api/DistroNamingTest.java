/*
 * Checks that parsing accepts both a constant's own name and its service name, and that unknown or
 * null names fail with a quoted message.
 */
package com.calralia.obs.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * Tests parsing distribution targets by constant and service name.
 */
class DistroNamingTest {

    @Test
    void parsesConstantAndServiceNames() throws BuildServiceException {
        assertEquals(DistroNaming.DebianBuster, DistroNaming.parse("DebianBuster"));
        // "SLES11" differs from the constant name SLE_11, so it can only resolve through the
        // service name that getOBSName returns.
        assertEquals(DistroNaming.SLE_11, DistroNaming.parse("SLES11"));
        assertEquals("SLES11", DistroNaming.SLE_11.getOBSName());
    }

    @Test
    void rejectsUnknownNameAndNull() {
        assertEquals("Unknown repository: \"Nope\".",
                assertThrows(BuildServiceException.class, () -> DistroNaming.parse("Nope")).getMessage());
        // A null name fails like any unknown name, printed as "null", rather than raising
        // NullPointerException.
        assertEquals("Unknown repository: \"null\".",
                assertThrows(BuildServiceException.class, () -> DistroNaming.parse(null)).getMessage());
    }
}
