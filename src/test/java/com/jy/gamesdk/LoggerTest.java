/*
 * Checks that Logger writes one message per call under tag SDK, with each argument followed by a
 * comma and null shown as null, so a call with no arguments logs an empty message.
 */
package com.jy.gamesdk;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    @Test
    public void logsUnderSdkWithACommaAfterEveryArgument() {
        Logger.Info("a", 1, null);
        Logger.Info();
        Logger.Error("failed");
        assertEquals(Arrays.asList("a,1,null,", ""), SDKMainEntityTest.log("SDK", Log.INFO));
        assertEquals(Arrays.asList("failed,"), SDKMainEntityTest.log("SDK", Log.ERROR));
    }
}
