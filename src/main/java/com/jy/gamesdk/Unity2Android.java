/*
 * Lets Unity show toasts, start Facebook app event tracking and log counted events, and can send a
 * string message back into Unity. It finds the Unity activity by reflection on UnityPlayer and
 * caches it separately from SDKMainEntity. It creates its own AppEventsLogger at the same moment,
 * so the first successful showToast or AppEventInit call is what makes SendEvent usable.
 */
package com.jy.gamesdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Unity2Android {

	/**
	 * Null until a reflection lookup succeeds; showToast and AppEventInit read it only through
	 * GetActivity.
	 */
	private Activity _unityActivity;

    AppEventsLogger loggerEvent =null;

    //主Activity
    Activity GetActivity()
    {
        // Caches the activity and creates the event logger together. Reflection failures are
        // logged, leave both null and are retried on the next call.
        if(_unityActivity == null){
            try {
                Class classtype = Class.forName("com.unity3d.player.UnityPlayer");
                Field fieldtype = classtype.getDeclaredField("currentActivity");
                _unityActivity = (Activity) fieldtype.get(classtype);
                loggerEvent = AppEventsLogger.newLogger(_unityActivity);
            }catch (ClassNotFoundException ex) {
                Log.e("sdk","获取Unity Activity失败",ex);
            } catch (IllegalAccessException ex) {
                Log.e("sdk","获取Unity Activity失败",ex);
            } catch (NoSuchFieldException ex) {
                Log.e("sdk","获取Unity Activity失败",ex);
            }
        }
        return _unityActivity;
    }

	/**
	 * Sends the message to the named Unity object's method through the static UnitySendMessage. It
	 * returns true only if invoke threw nothing; every reflection failure just yields false.
	 */
	boolean CallUnity(String unityObjectName,String unityMethodName,String message)
	{
		//JAVA反射调用unity对象方法。
        boolean bCallUnity = false;
        try {
            Class classtype = Class.forName("com.unity3d.player.UnityPlayer");
            Method method = classtype.getMethod("UnitySendMessage",String.class,String.class,String.class);
            // Passing the Class as the target works because the invoked method is static, so the
            // target is ignored.
            method.invoke(classtype,unityObjectName,unityMethodName,message);
            bCallUnity = true;
        }catch (ClassNotFoundException ex) {
        } catch (NoSuchMethodException ex) {
        } catch (IllegalAccessException ex) {
        } catch (InvocationTargetException ex) {
        }
        return bCallUnity;
	}
	
	//we defined a function named showToast.
	public boolean showToast(String toast){
		if(GetActivity() == null){
			return false;
		}
		Toast.makeText(GetActivity(), toast, Toast.LENGTH_SHORT).show();
        // Sends a fixed test message to a Main Camera object. The boolean result is ignored, so a
        // missing receiver does not change the return value.
        CallUnity("Main Camera","FromAndroid","hello unity i'm android");
		
		return true;
	}

    public void AppEventInit(){
        Log.i("sdk","初始化事件调用"+GetActivity());
        if(GetActivity() == null){
            Log.e("sdk","未获取到Unity Activity，无法初始化事件");
            return;
        }
        //facebook 初始化事件监听
        if (!FacebookSdk.isInitialized()) {
            // The callback only logs; nothing after this call depends on it.
            FacebookSdk.sdkInitialize(GetActivity(), new FacebookSdk.InitializeCallback() {
                @Override
                public void onInitialized() {
                    Log.i("sdk","Facebook sdk 初始化完成");
                }
            });
        }
        AppEventsLogger.activateApp(GetActivity().getApplication());
        // Reads the library version and shows it as a short toast.
        String sdkVersion=FacebookSdk.getSdkVersion();

        Toast.makeText(GetActivity(), sdkVersion, Toast.LENGTH_SHORT).show();

    }

    /**
     * Needs loggerEvent, which exists only after GetActivity has succeeded at least once; until then
     * the event is dropped.
     */
    public void SendEvent(String eventName,int valueToSum){
        Log.i("sdk","接收到参数 = "+eventName +"  params = "+valueToSum);
        if(loggerEvent == null){
            Log.e("sdk","事件监听未创建，无法统计事件");
            return;
        }
        loggerEvent.logEvent(eventName,valueToSum);
    }


}
