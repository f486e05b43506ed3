/*
 * Checks which VideoPlayer PlayerFactory.createPlayer returns, and the player type it records,
 * with the static softDecodeForced flag first off and then on.
 */
package com.kwad.sdk.core.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerFactoryTest {

    @After
    public void reset() {
        // The flag is static, so it is put back to false after each test.
        PlayerFactory.softDecodeForced.set(false);
    }

    @Test
    public void hardPlayerOnlyWhenForcedAndAllowedElseSoft() {
        Context context = RuntimeEnvironment.getApplication();

        VideoPlayer soft = PlayerFactory.createPlayer(context, true, true, false, 3);
        assertTrue(soft instanceof SoftVideoPlayer);
        assertEquals(1, PlayerFactory.getPlayerType());

        PlayerFactory.softDecodeForced.set(true);
        // With the flag on but the third argument false, the soft player is still chosen.
        VideoPlayer notAllowed = PlayerFactory.createPlayer(context, true, false, false, 3);
        assertTrue(notAllowed instanceof SoftVideoPlayer);

        VideoPlayer hard = PlayerFactory.createPlayer(context, true, true, false, 3);
        assertTrue(hard instanceof HardVideoPlayer);
        assertTrue(((HardVideoPlayer) hard).playerOption);
        assertEquals(2, PlayerFactory.getPlayerType());
        // The state reported last: forced, hard allowed, initialized, hard type.
        assertEquals(1 | 4 | 8 | (2 << 6), PlayerFactory.lastReportedState);
    }
}
