// Plain stand-in for the Unity engine's UnityPlayer, which only a Unity game's build supplies.
// It holds the game's activity and records the messages that the plug-in sends to the game.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;
    public static final List<String[]> messages = new ArrayList<String[]>();

    /**
     * Unity invokes the named GameObject's method; this stub delivers nothing.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(new String[]{gameObject, method, message});
        System.out.println("UnitySendMessage: " + gameObject + " / " + method + " / " + message);
    }
}
