/*
 * Stand-in for the Cocos2d-x engine's activity: the engine itself (its GL renderer and script
 * runtime) is not rebuilt. It gives the game's activity a mFrameLayout holding onCreateView()'s
 * view, and runs GL-thread work at once, since there is no GL thread here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        mFrameLayout.addView(onCreateView());
        setContentView(mFrameLayout);
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    public void runOnGLThread(final Runnable runnable) {
        runnable.run();
    }
}
