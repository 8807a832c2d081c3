/*
 * Checks JSBridge's entry points one at a time against what they leave behind: SDK log lines, the
 * clipboard, toasts and evalString calls. The covered areas are wudian parsing, registration,
 * crash reports, measurements and the delayed script call.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ClipboardManager;
import android.content.Context;

import com.mmhy.mmsdk.MMSDK;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class JSBridgeTest extends GameTest {

    @Test
    public void nativeWuDianTakesOnlyOneAsOnAndKeepsCountOnBadNumber() {
        // Only the exact string "1" turns the switch on; "true" turns it off.
        JSBridge.setNativeWuDian("1", "3");
        assertTrue(JSBridge.getIsWuDian());
        assertEquals(3, JSBridge.getBtnWuDianNum());
        JSBridge.setNativeWuDian("true", "5");
        assertFalse(JSBridge.getIsWuDian());
        assertEquals(5, JSBridge.getBtnWuDianNum());
        try {
            // A count that is not a number throws NumberFormatException and leaves the previous
            // count, 5, in place.
            JSBridge.setNativeWuDian("1", "x");
            fail();
        } catch (NumberFormatException expected) {
            assertEquals(5, JSBridge.getBtnWuDianNum());
        }
    }

    @Test
    public void copyQQPutsTextOnClipboard() {
        JSBridge.copyQQ("123456");
        idle();
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be the first item of the primary clip, followed by a success toast.
        assertEquals("123456", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mmRegisteredSendsEventWithUuidThenRegisters() {
        // Clearing the log first leaves only the calls this registration makes, in their order.
        ShadowLog.clear();
        JSBridge.mmRegistered();
        idle();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("MobclickAgent") || item.tag.equals("MMSDK")) {
                calls.add(item.msg);
            }
        }
        String uuid = JSBridge.getMMDeviceId();
        // The analytics event carries the same id that MMSDK then registers, and it comes first.
        assertEquals(Arrays.asList("onEvent __register {userid=" + uuid + "}", "registered " + uuid), calls);
    }

    @Test
    public void postExceptionReachesCrashReport() {
        JSBridge.postException(3, "1.0.0", "Main", "boom");
        // Index 1 is used because index 0 is the initCrashReport line from launch.
        assertEquals("postException 3 Main boom null {versionName=1.0.0}", logs("CrashReport").get(1));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void statusBarHeightAndVersionNameAreMeasured() {
        // The framework's 24 dp status bar at density 2.
        assertEquals(48, JSBridge.getStatusBarHeight(), 0);
        assertEquals("1.0.0", AppActivity.getLocalVersionName(mActivity));
    }

    @Test
    public void delayCallJSReachesScriptAfter300ms() {
        mActivity.delayCallJS("cc.plat.test()");
        idleFor(299);
        // At 299 ms nothing has reached the script; the call lands exactly at the 300th
        // millisecond.
        assertTrue(evals().isEmpty());
        idleFor(1);
        assertEquals(Collections.singletonList("evalString: cc.plat.test()"), evals());
    }
}
