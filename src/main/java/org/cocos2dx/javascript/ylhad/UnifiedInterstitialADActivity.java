/*
 * Requests an interstitial from AdNetwork and only logs when it arrives; the loaded view is
 * dropped and nothing here shows it.
 */
package org.cocos2dx.javascript.ylhad;

import android.util.Log;
import android.view.View;

import org.cocos2dx.javascript.AppActivity;

import adnetwork.AdNetwork;

/**
 * The interstitial ad. It is loaded; AppActivity.showInsert does not show it.
 */
public class UnifiedInterstitialADActivity implements AdNetwork.Listener {
    private static final String TAG = "InterstitialAD";

    public void loadInsertAd() {
        AdNetwork.load(AppActivity.mActivity, "insert", 0xFFEF6C00, this);
    }

    @Override
    public void onLoaded(View ad) {
        Log.i(TAG, "insert loaded");
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onClose() {
    }
}
