/*
 * Owns the banner ad. initBannerView finds the container and starts the first load, onLoaded swaps
 * each new ad in, and each counted show moves toward a reload.
 */
package org.cocos2dx.javascript.ylhad;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;

import adnetwork.AdNetwork;

/**
 * The banner, in the banner_container of AppActivity.mBannerView. It reloads after
 * Constants.BANNER_FRESH_COUNT shows (0: never).
 */
public class UnifiedBannerActivity implements AdNetwork.Listener {
    private static final String TAG = "UnifiedBanner";
    public FrameLayout mBannerContainer;
    private int mShowCount = 0;

    /**
     * Must run before showBannerAd or hideBannerAd, which use mBannerContainer.
     */
    public void initBannerView() {
        mBannerContainer = AppActivity.mActivity.mBannerView.findViewById(AppActivity.getId("banner_container", "id"));
        loadBannerAd();
    }

    private void loadBannerAd() {
        AdNetwork.load(AppActivity.mActivity, "banner", 0xFF1565C0, this);
    }

    public void showBannerAd() {
        if (AppActivity.mActivity.mIsNoAd) {
            mBannerContainer.setVisibility(View.GONE);
            return;
        }
        mBannerContainer.setVisibility(View.VISIBLE);
        Log.i(TAG, "banner shown");
        // With BANNER_FRESH_COUNT 2, the first show makes the count 1. The second makes it 2,
        // resets it to 0 and loads a new banner. Shows while mIsNoAd is set return early and are
        // not counted.
        mShowCount++;
        if (Constants.BANNER_FRESH_COUNT > 0 && mShowCount >= Constants.BANNER_FRESH_COUNT) {
            mShowCount = 0;
            loadBannerAd();
        }
    }

    public void hideBannerAd() {
        mBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onLoaded(View ad) {
        mBannerContainer.removeAllViews();
        mBannerContainer.addView(ad);
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onClose() {
    }
}
