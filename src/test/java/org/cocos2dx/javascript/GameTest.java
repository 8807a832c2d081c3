package org.cocos2dx.javascript;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mmhy.mmsdk.MMSDK;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Launches AppActivity as the engine does. Statics live on across the tests of one sandbox, so
 * the ones that the app reads are reset first. No test lets exitGame's one-second task run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<AppActivity> mController;
    protected AppActivity mActivity;

    @Before
    public void launch() throws Exception {
        Field isGetMsg = AppActivity.class.getDeclaredField("isGetMsg");
        isGetMsg.setAccessible(true);
        isGetMsg.set(null, false);
        MMSDK.strConfig = "";
        Constants.FULLAD_OPEN = false;
        Constants.BANNER_FRESH_COUNT = 0;
        Constants.IS_REQUESTPERMISSIONS = false;
        mController = Robolectric.buildActivity(AppActivity.class).setup();
        mActivity = mController.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Runs the main looper, moving its clock on by step ms each time, in step with real time,
    // until the condition holds; the server's answers come from a worker thread.
    protected static void await(long step, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idleFor(step);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    protected static List<String> evals() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }
}
