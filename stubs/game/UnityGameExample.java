// Example: does what a Unity game and its engine do around the plug-in, then makes the calls
// that the game's scripts make. Start it with: mvn -B test -Dtest=UnityGameExample
package game;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.internal.FacebookInitProvider;
import com.jy.gamesdk.SDKMainEntity;
import com.jy.gamesdk.Unity2Android;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    /** The game's build: its signing certificates, Facebook app id, the SDK started, the activity. */
    public static void startGame(Signature... certificates) {
        FacebookSdk.setApplicationId("1234567890");
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo info = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName());
        // A real build's signatures come from its signing key; here they are written into
        // Robolectric's package record.
        info.signatures = certificates;
        // Android starts this provider on app launch; here it runs by hand, after the app id is
        // set.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        UnityPlayer.currentActivity = activity;
    }

    @Test
    public void playGame() {
        ShadowLog.stream = System.out;
        startGame(new Signature("3082010a0282010100c0ffee"));

        SDKMainEntity sdk = new SDKMainEntity();
        sdk.FaceBookLogEvent("level_up", 3);
        Bundle params = new Bundle();
        params.putString("stage", "forest");
        params.putInt("score", 1200);
        sdk.FacebookLogEventParams("stage_clear", params);

        Unity2Android unity2Android = new Unity2Android();
        unity2Android.AppEventInit();
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        unity2Android.SendEvent("buy_item", 5);
        unity2Android.showToast("Hello from the game");
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
