/*
 * Holds the native ad view. LoadBanner asks AdNetwork for a native ad, onLoaded puts it in the
 * container, and show and hide only toggle the container's visibility.
 */
package org.cocos2dx.javascript.ylhad;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.AppActivity;

import adnetwork.AdNetwork;

/**
 * The native ad, in the native_container of AppActivity.mNativeView.
 */
public class NativeExpressDemoActivity implements AdNetwork.Listener {
    private static final String TAG = "NativeExpress";
    public FrameLayout container;
    private boolean mIsLoadSucc = false;

    public NativeExpressDemoActivity() {
        // AppActivity.mActivity and its mNativeView must exist before construction.
        container = AppActivity.mActivity.mNativeView.findViewById(AppActivity.getId("native_container", "id"));
    }

    public void LoadBanner() {
        AdNetwork.load(AppActivity.mActivity, "native", 0xFF2E7D32, this);
    }

    public boolean getIsLoadSucc() {
        return mIsLoadSucc;
    }

    public void showBannerAd() {
        if (AppActivity.mActivity.mIsNoAd) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        Log.i(TAG, "native shown");
    }

    public void hideBannerAd() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onLoaded(View ad) {
        // Clearing first keeps a single ad in the container.
        container.removeAllViews();
        container.addView(ad);
        // Never reset, so it stays true once any ad has loaded.
        mIsLoadSucc = true;
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onClose() {
    }
}
