/*
 * Decides whether the player may log in under the real-name rule. CreateData loads the saved flag.
 * onJudgeUserStatus then either logs in at once through AppActivity.loginSucc or asks the script
 * layer for the form. doJudging validates the entries, persists the flag and logs in.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

/**
 * The real-name check. The script layer shows the form; this class judges what was entered and
 * keeps the verified state in SharedPreferences.
 */
public class RealNameActivity {
    private static final String TAG = "RealName";
    private static final String PREFS = "real_name";
    private static final String KEY_VERIFIED = "verified";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    private SharedPreferences mPrefs;
    private boolean mIsVerified = false;

    /**
     * Must run before the other methods, which rely on mPrefs and mIsVerified.
     */
    public void CreateData() {
        mPrefs = AppActivity.mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        mIsVerified = mPrefs.getBoolean(KEY_VERIFIED, false);
    }

    public void onJudgeUserStatus() {
        if (mIsVerified) {
            AppActivity.mActivity.loginSucc();
        } else {
            AppActivity.mActivity.delayCallJS("cc.plat.showRealName()");
        }
    }

    public void doJudging(String name, String idNumber) {
        // A name of only spaces counts as empty.
        if (name == null || name.trim().isEmpty() || !isIdNumber(idNumber)) {
            Log.i(TAG, "not verified");
            Toast.makeText(AppActivity.mActivity, "请输入正确的姓名和身份证号", Toast.LENGTH_LONG).show();
            return;
        }
        mIsVerified = true;
        mPrefs.edit().putBoolean(KEY_VERIFIED, true).apply();
        AppActivity.mActivity.loginSucc();
    }

    // An 18-character resident ID whose last character is the GB 11643 check character.
    private static boolean isIdNumber(String id) {
        if (id == null || id.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = id.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits, mod 11, indexes CHECK_CHARS. The test's valid
        // id sums to 167, and 167 % 11 = 2 gives 'X'; a lower-case 'x' matches as well.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CHARS.charAt(sum % 11);
    }
}
