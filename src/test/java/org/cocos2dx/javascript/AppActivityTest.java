/*
 * Checks AppActivity's start-up, the privacy dialog and its two buttons, the settings shortcut and
 * the lifecycle calls passed on to the SDKs. Each test starts from the activity GameTest launches.
 * It is inspected through Robolectric shadows: the started intents, the permission requests and
 * the latest dialog.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class AppActivityTest extends GameTest {

    @Test
    public void launchSetsUpSdkAndHiddenAdContainers() {
        // Launch must publish the activity statically and attach both ad views, hidden, to the
        // first child of the content view.
        assertSame(mActivity, AppActivity.mActivity);
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        assertSame(content.getChildAt(0), mActivity.mBannerView.getParent());
        assertSame(content.getChildAt(0), mActivity.mNativeView.getParent());
        assertEquals(View.GONE, mActivity.mBannerView.getVisibility());
        assertEquals(View.GONE, mActivity.mNativeView.getVisibility());
        assertNotNull(mActivity.realName);
        assertTrue(logs("CrashReport").get(0).startsWith("initCrashReport"));
    }

    @Test
    public void secondInstanceThatIsNotTaskRootLeavesActivityAlone() {
        // A second launch that is not the task root must neither replace AppActivity.mActivity nor
        // create its own realName.
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();
        assertSame(mActivity, AppActivity.mActivity);
        assertNull(second.get().realName);
    }

    /**
     * Runs the queued work, then 100 ms more of looper time, before expecting the dialog to be
     * showing.
     */
    private Dialog showPrivacy() {
        JSBridge.showPrivacy();
        idle();
        idleFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Resolves the view's id by name through AppActivity.getId and returns its text.
     */
    private static String text(Dialog dialog, String name) {
        return ((TextView) dialog.findViewById(AppActivity.getId(name, "id"))).getText().toString();
    }

    @Test
    public void privacyAgreeRequestsPermissions() {
        Dialog dialog = showPrivacy();
        assertEquals(mActivity.getString(AppActivity.getId("privacy_title", "string")), text(dialog, "privacy_title"));
        assertEquals(mActivity.getString(AppActivity.getId("privacy_content", "string")), text(dialog, "privacy_content"));
        assertEquals("同意", text(dialog, "privacy_yes"));
        assertEquals("不同意", text(dialog, "privacy_no"));

        dialog.findViewById(AppActivity.getId("privacy_yes", "id")).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(mActivity).getLastRequestedPermission();
        // Agreeing asks for four permissions at once under request code 1, one of them
        // READ_PHONE_STATE.
        assertEquals(1, request.requestCode);
        assertEquals(4, request.requestedPermissions.length);
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.READ_PHONE_STATE"));
        assertTrue(JSBridge.isRequestPermissions());

        // The answer runs recheckSdk, which sets up only once.
        ViewGroup frame = (ViewGroup) mActivity.mBannerView.getParent();
        // new int[4] is four zeros, which is PackageManager.PERMISSION_GRANTED for each
        // permission.
        mActivity.onRequestPermissionsResult(1, request.requestedPermissions, new int[4]);
        // The frame holding the banner and native views still has 3 children after the answer.
        assertEquals(3, frame.getChildCount());
    }

    @Test
    public void privacyDisagreeOnlyDismisses() {
        Dialog dialog = showPrivacy();
        dialog.findViewById(AppActivity.getId("privacy_no", "id")).performClick();
        assertFalse(dialog.isShowing());
        // Disagreeing must neither request anything nor set the permissions flag.
        assertNull(shadowOf(mActivity).getLastRequestedPermission());
        assertFalse(JSBridge.isRequestPermissions());
    }

    @Test
    public void showApplicationInfoOpensSettings() {
        JSBridge.showApplicationInfo();
        idle();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        // The intent targets this app's own details page through a package: URI.
        assertEquals("package:" + mActivity.getPackageName(), intent.getDataString());
    }

    @Test
    public void pauseAndResumeReachAnalyticsAndSdk() {
        mController.pause().resume();
        // Setup's resume comes first, then the pause and resume driven here. MobclickAgent also
        // logs its page collection mode once at launch.
        assertEquals(Arrays.asList("onResume", "onPause", "onResume"), logs("MMSDK"));
        assertEquals(Arrays.asList("setPageCollectionMode AUTO", "onResume", "onPause", "onResume"), logs("MobclickAgent"));
    }
}
