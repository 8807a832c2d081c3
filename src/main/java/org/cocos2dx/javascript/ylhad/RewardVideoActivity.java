package org.cocos2dx.javascript.ylhad;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.cocos2dx.javascript.AppActivity;

import adnetwork.AdNetwork;

/**
 * The reward video. A shown video pays the reward to the script layer; one that has not loaded yet
 * tells it the video failed. Either way the next video is loaded.
 */
public class RewardVideoActivity implements AdNetwork.Listener {
    private static final String TAG = "RewardVideo";
    private boolean mIsLoaded = false;

    public void loadVideoAd() {
        mIsLoaded = false;
        AdNetwork.load(AppActivity.mActivity, "video", 0xFFC62828, this);
    }

    public void showVideoAd() {
        if (!mIsLoaded) {
            Log.i(TAG, "video not loaded");
            Toast.makeText(AppActivity.mActivity, "视频还没准备好，请稍后再试", Toast.LENGTH_SHORT).show();
            AppActivity.mActivity.delayCallJS("cc.plat.videoFail()");
            loadVideoAd();
            return;
        }
        mIsLoaded = false;
        AdNetwork.show("video", this);
    }

    @Override
    public void onLoaded(View ad) {
        mIsLoaded = true;
    }

    @Override
    public void onReward() {
        AppActivity.mActivity.delayCallJS("cc.plat.videoSucc()");
    }

    @Override
    public void onClose() {
        loadVideoAd();
    }
}
