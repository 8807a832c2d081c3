package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.security.Permission;
import java.time.Duration;

/**
 * The start: does the engine's part alone. It builds AppActivity from the manifest, makes each
 * script call of -Dcalls="name,arg,...;..." on JSBridge as the engine would, and runs the main
 * looper in step with the clock for two seconds after each, printing the log, each call's return
 * value, Toasts and started intents. Run with: mvn -q test -Dtest=Launch -Dcalls="..."
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private int mToasts = 0;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // The game ends itself with System.exit; here that ends the run instead of the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
            step(activity);
            for (String call : System.getProperty("calls", "").split(";")) {
                if (call.trim().isEmpty()) {
                    continue;
                }
                String[] parts = call.split(",");
                Method method = find(parts[0].trim(), parts.length - 1);
                Object[] args = new Object[parts.length - 1];
                for (int i = 0; i < args.length; i++) {
                    args[i] = value(parts[i + 1].trim(), method.getParameterTypes()[i]);
                }
                System.out.println("> " + call + " returns " + method.invoke(null, args));
                step(activity);
            }
        } catch (SecurityException e) {
            System.out.println("> the game exits: " + e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    private void step(AppActivity activity) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            if (ShadowToast.shownToastCount() > mToasts) {
                mToasts = ShadowToast.shownToastCount();
                System.out.println("> Toast: " + ShadowToast.getTextOfLatestToast());
            }
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                System.out.println("> started: " + intent);
            }
        }
    }

    private static Method find(String name, int count) {
        for (Method method : JSBridge.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == count) {
                return method;
            }
        }
        throw new IllegalArgumentException("JSBridge has no " + name + " with " + count + " arguments");
    }

    private static Object value(String text, Class<?> type) {
        if (type == int.class) {
            return Integer.parseInt(text);
        } else if (type == float.class) {
            return Float.parseFloat(text);
        } else if (type == double.class) {
            return Double.parseDouble(text);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(text);
        }
        return text;
    }
}
