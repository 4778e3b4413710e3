/*
 * Base for adapters, holding the activity given at construction for subclasses.
 */
package com.jy.gamesdk;

import android.app.Activity;

public abstract class AAdapter implements IAdapter {
    //当前Activity
    protected Activity CurrActivity;
    public AAdapter(Activity mainActivity) {
        CurrActivity = mainActivity;
    }

}
