/*
 * Stand-in for the ad network, whose service no machine here reaches: a load answers on the main
 * looper with a placeholder ad (a solid colour with the word 广告), a show answers with the reward,
 * then the close.
 */
package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdNetwork {
    private static final String TAG = "AdNetwork";
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface Listener {
        void onLoaded(View ad);
        void onReward();
        void onClose();
    }

    public static void load(final Context context, final String slot, final int color, final Listener listener) {
        Log.i(TAG, "load " + slot);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                TextView ad = new TextView(context);
                ad.setBackgroundColor(color);
                ad.setTextColor(Color.WHITE);
                ad.setGravity(Gravity.CENTER);
                ad.setText("广告");
                Log.i(TAG, "loaded " + slot);
                listener.onLoaded(ad);
            }
        });
    }

    public static void show(final String slot, final Listener listener) {
        Log.i(TAG, "show " + slot);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReward();
                Log.i(TAG, "close " + slot);
                listener.onClose();
            }
        });
    }
}
