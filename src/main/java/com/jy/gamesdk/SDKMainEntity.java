/*
 * Finds the running Unity activity by reflection, builds the Facebook adapter around it and
 * forwards game events to it. The constructor does all of the setup. If the activity cannot be
 * found, facebookAdapter stays null and both log methods drop events with an error. Parameter
 * events are also rejected when the name is empty or the Bundle is null.
 */
package com.jy.gamesdk;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SDKMainEntity {
    //Unity 主Activity
    private Activity UnityMainActivity;
    //适配器列表
    private List<IAdapter> adapters = new ArrayList<IAdapter>();
    //Facebook包装类
    private FacebookAdapter facebookAdapter;

    /**
     * Resolves the Unity activity, then registers and initializes adapters in list order. A failed
     * lookup registers no adapter, so events are refused.
     */
    public SDKMainEntity() {
        Logger.Info("SDK Main Entity初始化.");

        if(GetActivity() == null){
            Logger.Error("未获取到Unity Activity，无法添加Adapter");
            return;
        }
        // This second GetActivity call returns the value cached by the check above.
        facebookAdapter = new FacebookAdapter(GetActivity());
        adapters.add(facebookAdapter);
        Logger.Info("已添加Facebook Adapter...");
        Logger.Info("开始调用所有Adapter初始化 Count = "+adapters.size());
        //调用所有Adapter初始化
        for(IAdapter adapter:adapters){
            adapter.Init();
        }
    }

    //向facebook gamesdk发送事件
    public void FaceBookLogEvent(String eventName,int valueToSum){
        if(facebookAdapter == null){
            Logger.Error("Facebook Adapter为空，无法操作");
            return;
        }
        // An empty name returns silently here, unlike the parameter version, which logs an error.
        if(eventName.equals("")){
            return;
        }
        facebookAdapter.OnEvent(eventName,valueToSum);
    }

    //向facebook gamesdk发送带参数事件
    public void FacebookLogEventParams(String eventName,Bundle params){
        if(facebookAdapter == null){
            Logger.Error("Facebook Adapter为空，无法操作");
            return;
        }
        if(eventName.equals("")){
            Logger.Error("参数名字为空，无法统计事件");
            return;
        }
        if(params == null){
            Logger.Error("参数对象为空，无需统计");
            return;

        }
        Logger.Info("接收到参数事件 event name :"+eventName+"  params size : "+params.size());
        facebookAdapter.OnEventParams(eventName,params);

    }

    public Activity GetActivity(){
        if(UnityMainActivity == null){
            try {
                Class classtype = Class.forName("com.unity3d.player.UnityPlayer");
                Field fieldtype = classtype.getDeclaredField("currentActivity");
                // The field is static, so the object passed to get is ignored.
                UnityMainActivity = (Activity) fieldtype.get(classtype);
                Logger.Info("获取Activity = "+UnityMainActivity);
            }catch (Exception ex){
                Logger.Error("获取Activity失败", ex);
            }
        }
        return UnityMainActivity;
    }
}
