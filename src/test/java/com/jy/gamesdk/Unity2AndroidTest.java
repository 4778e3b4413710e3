/*
 * Robolectric tests for Unity2Android, the class the game's scripts call. Before each test, the
 * example game is started with one certificate. Toasts are read through ShadowToast, messages sent
 * to Unity through the stub's recorded list, and created events through SDKMainEntityTest's log
 * helpers.
 */
package com.jy.gamesdk;

import android.content.pm.Signature;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import game.UnityGameExample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Unity2AndroidTest {
    Unity2Android unity2Android = new Unity2Android();

    @Before
    public void startGame() {
        UnityGameExample.startGame(new Signature("30820101"));
    }

    @Test
    public void appEventInitToastsTheSdkVersion() {
        unity2Android.AppEventInit();
        assertEquals("4.42.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendEventCreatesTheEvent() {
        unity2Android.AppEventInit();
        unity2Android.SendEvent("buy_item", 5);
        SDKMainEntityTest.assertCreatedEvent("buy_item", "\"_valueToSum\":5,");
    }

    @Test
    public void showToastShowsTheTextAndMessagesUnity() {
        // The recorded list is static and outlives each test, so it is emptied first to count only
        // this call's message.
        UnityPlayer.messages.clear();
        assertTrue(unity2Android.showToast("Hello"));
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UnityPlayer.messages.size());
        assertEquals(Arrays.asList("Main Camera", "FromAndroid", "hello unity i'm android"),
                Arrays.asList(UnityPlayer.messages.get(0)));
    }

    @Test
    public void withoutTheUnityActivityNothingIsShownOrSent() {
        UnityPlayer.currentActivity = null;
        unity2Android.AppEventInit();
        assertFalse(unity2Android.showToast("Hello"));
        assertEquals(0, ShadowToast.shownToastCount());
        // A fresh instance is built after the activity is cleared, so it sees none, and no event
        // reaches FacebookSDK.AppEvents.
        new Unity2Android().SendEvent("buy_item", 5);
        assertEquals(0, SDKMainEntityTest.log(SDKMainEntityTest.APP_EVENTS, 0).size());
    }
}
