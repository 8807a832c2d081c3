/*
 * Drives the ad classes through JSBridge as the script layer would. Results are checked through
 * view visibility, the script calls that reach evalString and the AdNetwork log lines. Each test
 * idles the main looper so the queued work runs before asserting.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.cocos2dx.javascript.ylhad.NativeExpressDemoActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class AdsTest extends GameTest {

    /**
     * Counts exact matches of message among the tag's log lines, such as each "load video"
     * request.
     */
    private static int count(String tag, String message) {
        return Collections.frequency(logs(tag), message);
    }

    @Test
    public void videoRewardReachesScriptAndReloads() {
        JSBridge.showVideo();
        idleFor(300);
        assertEquals(Collections.singletonList("evalString: cc.plat.videoSucc()"), evals());
        // One load comes before the show and one comes from onClose after the reward.
        assertEquals(2, count("AdNetwork", "load video"));
    }

    @Test
    public void videoShownBeforeLoadFailsAndReloads() {
        JSBridge.showVideo();
        // The first show clears mIsLoaded, so the second finds no video and takes the failure
        // path.
        JSBridge.showVideo();
        idleFor(300);
        assertEquals("视频还没准备好，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(evals().contains("evalString: cc.plat.videoFail()"));
    }

    @Test
    public void nativeFallsBackToBannerUntilLoaded() {
        mActivity.mNativeAd = new NativeExpressDemoActivity();
        // The native ad has not loaded yet at this call, so the banner is shown in its place; the
        // load completes during idle.
        JSBridge.showNative();
        idle();
        assertEquals(View.VISIBLE, mActivity.mBannerView.getVisibility());
        assertEquals(View.GONE, mActivity.mNativeView.getVisibility());
        assertTrue(mActivity.mNativeAd.getIsLoadSucc());

        JSBridge.hideNative();
        idle();
        assertEquals(View.GONE, mActivity.mBannerView.getVisibility());

        // Now that a native ad has loaded, the update swaps the banner for the native view holding
        // exactly that one ad.
        JSBridge.updateNative();
        idle();
        assertEquals(View.GONE, mActivity.mBannerView.getVisibility());
        assertEquals(View.VISIBLE, mActivity.mNativeView.getVisibility());
        assertEquals(View.VISIBLE, mActivity.mNativeAd.container.getVisibility());
        assertEquals(1, mActivity.mNativeAd.container.getChildCount());

        JSBridge.hideNative();
        idle();
        assertEquals(View.GONE, mActivity.mNativeView.getVisibility());
    }

    @Test
    public void bannerShowsHidesAndReloadsAfterFreshCount() {
        JSBridge.setBannerFreshCount(2);
        JSBridge.showBanner();
        idle();
        assertEquals(View.VISIBLE, mActivity.mBannerView.getVisibility());
        assertEquals(View.VISIBLE, mActivity.mBannerAd.mBannerContainer.getVisibility());
        assertEquals(1, mActivity.mBannerAd.mBannerContainer.getChildCount());
        // Only the load from initBannerView has happened so far; this first show brings the count
        // to 1 of 2.
        assertEquals(1, count("AdNetwork", "load banner"));

        JSBridge.hideBanner();
        // The second show reaches the fresh count of 2 and reloads.
        JSBridge.showBanner();
        idle();
        assertEquals(2, count("AdNetwork", "load banner"));
        JSBridge.hideBanner();
        idle();
        assertEquals(View.GONE, mActivity.mBannerView.getVisibility());
    }

    @Test
    public void fullAdShowsOnlyWhenOpenAndReloadsAfterClose() {
        // FULLAD_OPEN is reset to false before each test, so no show happens.
        JSBridge.showFullAd();
        idle();
        assertEquals(0, count("AdNetwork", "show fullscreen"));

        JSBridge.setFullAdOpen(true);
        JSBridge.showFullVideo();
        idle();
        assertEquals(1, count("AdNetwork", "show fullscreen"));
        // The start-up load plus the reload after the ad closes.
        assertEquals(2, count("AdNetwork", "load fullscreen"));
    }

    @Test
    public void noAdKeepsBannerNativeAndFullAdHidden() {
        JSBridge.setNoAd();
        JSBridge.setFullAdOpen(true);
        JSBridge.showBanner();
        idle();
        assertEquals(View.GONE, mActivity.mBannerAd.mBannerContainer.getVisibility());
        JSBridge.showNative();
        JSBridge.showFullAd();
        idle();
        assertEquals(View.GONE, mActivity.mNativeAd.container.getVisibility());
        assertEquals(0, count("AdNetwork", "show fullscreen"));
    }
}
