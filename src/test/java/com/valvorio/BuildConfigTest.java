/*
 * Pins each BuildConfig constant to an exact value, so changing the id, version, build type,
 * flavor or debug flag fails this single test.
 */
package com.valvorio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class BuildConfigTest {
    @Test
    void readsTheBuildIdentity() {
        assertEquals("com.valvorio", BuildConfig.APPLICATION_ID);
        assertEquals(100002, BuildConfig.VERSION_CODE);
        assertEquals("1.0.0.0", BuildConfig.VERSION_NAME);
        assertEquals("release", BuildConfig.BUILD_TYPE);
        assertEquals("armv7", BuildConfig.FLAVOR);
        assertFalse(BuildConfig.DEBUG);
    }
}
