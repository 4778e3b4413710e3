/*
 * Wraps the Facebook SDK for analytics. Init sets up the SDK once, activates app event tracking
 * for the activity's application and logs the signing key hashes. Both event methods share one
 * lazily created AppEventsLogger: whichever runs first creates it, and later calls reuse it.
 */
package com.jy.gamesdk;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FacebookAdapter extends AAdapter {
    /**
     * Created by the first event call rather than in Init, and null until then.
     */
    private AppEventsLogger loggerEvent = null;

    public FacebookAdapter(Activity mainActivity) {
        super(mainActivity);

    }

    @Override
    public void Init() {
        Logger.Info("Facebook Adapter Init...");
        // Skips initialization when the SDK was already set up elsewhere in the process.
        if(!FacebookSdk.isInitialized()){
            FacebookSdk.sdkInitialize(CurrActivity);
        }
        AppEventsLogger.activateApp(CurrActivity.getApplication());
        CalHashKey();

    }

    public void OnEvent(String eventName,int valueToSum){
        if(loggerEvent == null){
            loggerEvent = AppEventsLogger.newLogger(CurrActivity);
            Logger.Info("已经添加Facebook 事件监听 = "+loggerEvent);
        }
        loggerEvent.logEvent(eventName,valueToSum);

    }

    public void OnEventParams(String eventName, Bundle params){
        if(loggerEvent == null){
            loggerEvent = AppEventsLogger.newLogger(CurrActivity);
            Logger.Info("已经添加Facebook 事件监听 = "+loggerEvent);
        }
        Logger.Info("facebook adapter接收到参数事件");
        loggerEvent.logEvent(eventName, params);
    }

    /**
     * Logs a Base64 SHA digest of each signing certificate, one line per signature. A missing
     * package or digest algorithm ends the method without any log.
     */
    public void CalHashKey() {
        try {
            String packageName = CurrActivity.getPackageName();
            Logger.Info("Hash Key = "+packageName);
            PackageInfo info = CurrActivity.getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Logger joins the parts with commas, so this prints KeyHash:,<hash>, with a line
                // break inside, since DEFAULT Base64 output ends with a newline.
                Logger.Info("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }
}
