/*
 * Robolectric tests for SDKMainEntity. Before each test, the example game is started with two
 * certificates and a fresh SDK object is built. Each test then reads what was logged through
 * ShadowLog. Logger's messages are under tag SDK, each ending in a comma. Events the Facebook SDK
 * created are under FacebookSDK.AppEvents, which startGame's logging settings switch on.
 */
package com.jy.gamesdk;

import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Log;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import com.unity3d.player.UnityPlayer;

import game.UnityGameExample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SDKMainEntityTest {
    static final String APP_EVENTS = "FacebookSDK.AppEvents";
    SDKMainEntity sdk;

    /**
     * Returns the tag's messages in logged order. Priority 0 matches every entry, since Android's
     * log priorities start at 2.
     */
    static List<String> log(String tag, int priority) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (priority == 0 || item.type == priority) messages.add(item.msg);
        }
        return messages;
    }

    /** The first app event the SDK created has this name and holds this JSON fragment. */
    static void assertCreatedEvent(String name, String fragment) {
        // Fails with an index error when no event was created. The startsWith check below pins the
        // name as the first JSON key.
        String event = log(APP_EVENTS, 0).get(0);
        assertTrue(event, event.startsWith("Created app event '{\"_eventName\":\"" + name + "\""));
        assertTrue(event, event.contains(fragment));
    }

    @Before
    public void startGame() {
        UnityGameExample.startGame(new Signature("30820101"), new Signature("30820202"));
        sdk = new SDKMainEntity();
    }

    @Test
    public void constructorRegistersAndInitializesFacebookWithOneKeyHashPerCertificate() {
        List<String> info = log("SDK", Log.INFO);
        assertTrue(info.contains("已添加Facebook Adapter...,"));
        assertTrue(info.contains("开始调用所有Adapter初始化 Count = 1,"));
        assertTrue(info.contains("Facebook Adapter Init...,"));
        // Each certificate gives one KeyHash line ending in a line break, in the order given. at >
        // 0 rules out a miss (-1) and also requires earlier lines. The next line must hold the
        // second certificate's hash.
        int at = info.indexOf("KeyHash:,d4CP5NOpKMG87OerIBDpxC4PR8o=\n,");
        assertTrue(at > 0);
        assertEquals("KeyHash:,BSwFi8rhLhpWuRtDXMfb77apon4=\n,", info.get(at + 1));
    }

    @Test
    public void faceBookLogEventCreatesTheEventWithItsValue() {
        sdk.FaceBookLogEvent("level_up", 3);
        // The trailing comma pins the sum to exactly 3, so 30 or 3.5 would not match.
        assertCreatedEvent("level_up", "\"_valueToSum\":3,");
    }

    @Test
    public void facebookLogEventParamsCreatesTheEventWithItsParams() {
        Bundle params = new Bundle();
        params.putString("stage", "forest");
        sdk.FacebookLogEventParams("stage_clear", params);
        assertCreatedEvent("stage_clear", "\"stage\":\"forest\"");
    }

    @Test
    public void emptyNamesAndNullParamsCreateNoEvent() {
        sdk.FaceBookLogEvent("", 3);
        sdk.FacebookLogEventParams("", new Bundle());
        sdk.FacebookLogEventParams("stage_clear", null);
        assertEquals(0, log(APP_EVENTS, 0).size());
        List<String> errors = log("SDK", Log.ERROR);
        // Only the order of the two errors is checked: "name is empty" first, then "params object
        // is null".
        assertEquals("参数名字为空，无法统计事件,", errors.get(0));
        assertEquals("参数对象为空，无需统计,", errors.get(1));
    }

    @Test
    public void withoutTheUnityActivityEventsAreRefused() {
        UnityPlayer.currentActivity = null;
        // A new instance is needed so that construction runs with no activity. The "Adapter is
        // null" refusal is expected as the second SDK error.
        new SDKMainEntity().FaceBookLogEvent("level_up", 3);
        assertEquals(0, log(APP_EVENTS, 0).size());
        assertEquals("Facebook Adapter为空，无法操作,", log("SDK", Log.ERROR).get(1));
    }
}
