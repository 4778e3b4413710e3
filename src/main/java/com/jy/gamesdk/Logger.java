/*
 * Writes to the Android log under the tag SDK, joining every argument with a comma after each.
 */
package com.jy.gamesdk;

import android.util.Log;

public class Logger {
    public static void Info(Object... infoSpecs){
        String result = GetLogContent(infoSpecs);
        Log.i("SDK",result);

    }
    public static void Error(Object... infoSpecs){
        String result = GetLogContent(infoSpecs);
        Log.e("SDK",result);
    }

    /**
     * Null or empty input gives an empty line. Otherwise Info("a", 3) yields "a,3," with a
     * trailing comma, and an exception argument is appended by its toString.
     */
    private static String GetLogContent(Object... infoSpecs){
        if(infoSpecs == null || infoSpecs.length <=0){
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for(Object value:infoSpecs){
            stringBuilder.append(value);
            stringBuilder.append(",");
        }
        return stringBuilder.toString();
    }
}
