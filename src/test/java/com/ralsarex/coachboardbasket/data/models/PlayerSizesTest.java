/*
 * Checks that toSize and toProgress round-trip every value from 0 to 8, and that a stored size of
 * 0 comes back as 100 after passing through toProgress.
 */
package com.ralsarex.coachboardbasket.data.models;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlayerSizesTest {

    @Test
    public void everyProgressSurvivesTheStoredSizeAndUnsetReadsAsNormal() {
        for (int progress = 0; progress <= 8; progress++) {
            assertEquals(progress, PlayerSizes.toProgress(PlayerSizes.toSize(progress)));
        }
        assertEquals(100, PlayerSizes.toSize(PlayerSizes.toProgress(0)));
    }
}
