package org.cocos2dx.javascript.ylhad;

import android.util.Log;
import android.view.View;

import org.cocos2dx.javascript.AppActivity;

import adnetwork.AdNetwork;

/**
 * The full-screen ad. It shows nothing when it has not loaded or ads are off, and loads the next
 * one when it closes.
 */
public class UnifiedInterstitialFullScreenADActivity implements AdNetwork.Listener {
    private static final String TAG = "FullScreenAD";
    private boolean mIsLoaded = false;

    public void loadInsertAd() {
        mIsLoaded = false;
        AdNetwork.load(AppActivity.mActivity, "fullscreen", 0xFF6A1B9A, this);
    }

    public void showInsertAd() {
        if (AppActivity.mActivity.mIsNoAd || !mIsLoaded) {
            Log.i(TAG, "full-screen ad not shown");
            return;
        }
        mIsLoaded = false;
        AdNetwork.show("fullscreen", this);
    }

    @Override
    public void onLoaded(View ad) {
        mIsLoaded = true;
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onClose() {
        loadInsertAd();
    }
}
