/*
 * Hosts the Cocos2d-x game and bridges it to ad, analytics and server checks. The first task-root
 * instance stores itself in the static mActivity, runs one-time SDK setup through recheckSdk and
 * creates the real-name helper; other code reaches the activity through that static handle. Ad
 * calls switch two inflated overlay views, banner and native, inside mFrameLayout and forward to
 * helper objects. The real-name and version requests share a static Axios client and static
 * latches, so only the first of success, failure or a 15-second timeout acts, and failure or
 * timeout ends in exitGame. Results reach the script side as JavaScript evaluated on the GL thread
 * after a 300 ms delay.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mmhy.mmsdk.MMSDK;
import com.qq.gdt.action.GDTAction;
import com.uc.crashsdk.export.CrashApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.ylhad.NativeExpressDemoActivity;
import org.cocos2dx.javascript.ylhad.RewardVideoActivity;
import org.cocos2dx.javascript.ylhad.UnifiedBannerActivity;
import org.cocos2dx.javascript.ylhad.UnifiedInterstitialADActivity;
import org.cocos2dx.javascript.ylhad.UnifiedInterstitialFullScreenADActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity{
    /**
     * Set only in onCreate of the task-root instance; getId, the network callbacks and the timers
     * all go through it, so none of them may run before onCreate has assigned it.
     */
    public static AppActivity mActivity = null;
    public RealNameActivity realName;
    /**
     * Set before the setup work begins, so each later recheckSdk call returns at once, even if an
     * earlier run threw partway through.
     */
    private boolean mSdkInited = false;
    private  boolean mBVideoLoading = false;
    private  boolean mBVideoShowed = true;
    private String mVideoType = "";
    /**
     * Shared by every request in this class.
     */
    private static Axios axios = new Axios();
    /**
     * Static latch for postRealName. Nothing in this class sets it back to false, so the real-name
     * flow acts at most once per process.
     */
    private static boolean isGetMsg = false;
    /**
     * Static latch for the version requests. postBMDVersion and postVersion1 clear it at their
     * start, and the first callback or timer to see it false sets it and acts.
     */
    private static boolean isGetVersionMsg = false;



    public boolean mIsVideo = false;
    public boolean mIsNoAd =false;
    UnifiedBannerActivity mBannerAd = null;
    public NativeExpressDemoActivity mNativeAd = null;
    RewardVideoActivity mVideoAd = null;
    UnifiedInterstitialADActivity mInsertAd = null;
    UnifiedInterstitialFullScreenADActivity mFullAd = null;
    public View mBannerView;
    public View mNativeView;
    Context context;
    private boolean mIsBannerShow = false;
    private boolean mIsBigBannerShow = false;
    int  mShowBigBannerTimes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A second instance that is not the task root returns before touching mActivity, so the
        // static handle stays on the first instance and the SDKs are not set up twice.
        if (!isTaskRoot()) {
            return;
        }

        mActivity = this;
        // Runs setup directly. The calls from checkPermission and onRequestPermissionsResult then
        // do nothing because mSdkInited is already true.
        recheckSdk();

        // postRealName and checkRealName depend on this helper, so it must exist before either is
        // called.
        if(realName == null ){
             realName = new RealNameActivity();
             realName.CreateData();
            Log.i("shiming log","create");
        }
    }

    /**
     * Asks for the listed permissions only when both the device API level and the app's target SDK
     * are 23 or higher. A device below 23 calls recheckSdk at once. A device at 23 or higher with
     * a lower target takes neither branch and does nothing.
     */
    public  void checkPermission()
    {
        Log.i("测试","进入授权2！");
        String[] permissions = new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SYSTEM_ALERT_WINDOW
        };
        // Stays 0 when the package lookup fails, which skips the runtime-permission branch.
        int targetSdkVersion = 0;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                if (checkPermissionAllGranted(permissions)) {
                    Log.i("测试","所有权限已经授权！");
                    recheckSdk();
                    return;
                } else {
                    Constants.IS_REQUESTPERMISSIONS = true;
                    // Request code 1 is the code onRequestPermissionsResult looks for.
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
            }
        }else{
            Log.i("测试","进入授权3！");
            recheckSdk();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // allGranted only chooses whether to log. The recheckSdk call below runs for every request
        // code and outcome, so a denial does not stop setup.
        if (requestCode == 1) {
            boolean allGranted = true;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }

            if (allGranted){
                Log.e("err","权限都授权了");
            }
        }
        mActivity.recheckSdk();
    }

    /**
     * Stops at the first permission not granted. An empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        boolean isAllGranted = true;

        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(AppActivity.this, perm) != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }

        return isAllGranted;
    }

    /**
     * Order matters here. The SDKs are set up first. Then the banner and native overlays are
     * inflated, added hidden to the inherited mFrameLayout and stored in fields. Only then are the
     * ad helpers loaded. The show and hide methods use mBannerView, mNativeView and the helper
     * fields, so they must not be called before this has run.
     */
    public void recheckSdk() {
        if (mSdkInited) {
            return;
        }
        mSdkInited = true;

        JSBridge.initSDK(this, Constants.BUGLY_ID);
        Log.e("err","初始化USDK");
        UMConfigure.setLogEnabled(Constants.DEBUG);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, Constants.UMENG_KEY);
        UMConfigure.getTestDeviceInfo(this);

        Bundle extras = new Bundle();
        extras.putBoolean("mCallNativeDefaultHandler", true);
        CrashApi.getInstance().updateCustomInfo(extras);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        LayoutInflater inflaterBanner = LayoutInflater.from(this);
        // getId resolves the layout by name at run time. It returns 0 when the package has no such
        // resource.
        mBannerView = inflaterBanner.inflate(AppActivity.getId("activity_unified_banner", "layout"), null);
        mFrameLayout.addView(mBannerView);
        mBannerView.setVisibility(View.GONE);

        LayoutInflater inflaterNative = LayoutInflater.from(this);
        mNativeView = inflaterNative.inflate(AppActivity.getId("activity_unified_native", "layout"), null);
        mFrameLayout.addView(mNativeView);
        mNativeView.setVisibility(View.GONE);
        loadFullAd();
        loadVideo();
        loadBanner();
        loadInsert();
        loadNative();
        loadBigNative();

    }



    /**
     * Static, and reads mActivity, so it only works after onCreate has assigned that field.
     * Example: getId("activity_unified_banner", "layout") gives that layout's resource id.
     */
    public static int getId(String name, String type) {
        return mActivity.getResources().getIdentifier(name,type, mActivity.getPackageName());
    }


    /**
     * new Handler() binds to the Looper of the calling thread, so callers need a thread with a
     * Looper. After 300 ms the script is queued with runOnGLThread, because evalString has to run
     * on the thread that owns the JS engine. Example: delayCallJS("cc.plat.loginSucc()") runs that
     * expression about 300 ms later.
     */
    public void delayCallJS(final String call) {
        Handler delayHandler =new Handler();
        delayHandler.postDelayed(new Runnable() {
            public void run() {
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(call);
                    }
                });
            }
        }, 300);
    }

    /**
     * mVideoAd is null until loadVideo has run, and recheckSdk is what first calls loadVideo.
     */
    public void showVideo() {
        mVideoAd.showVideoAd();
    }

    /**
     * Creates the helper once and reuses it. Each call starts a fresh load on the same object.
     */
    public void loadVideo() {
        if (mVideoAd == null) {
            mVideoAd = new RewardVideoActivity();
        }

        mVideoAd.loadVideoAd();
    }




    /**
     * Converts dp to pixels and rounds half up. For example, 50 dp at density 2.75 gives 137.5,
     * plus 0.5 is 138.0, which truncates to 138.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    public void loadInsert() {
        if( mInsertAd == null){
            mInsertAd = new UnifiedInterstitialADActivity();
        }

        mInsertAd.loadInsertAd();
    }
    public void showInsert() {

    }
    public void loadFullAd() {
        if( mFullAd == null){
            mFullAd = new UnifiedInterstitialFullScreenADActivity();
        }

        mFullAd.loadInsertAd();
    }
    public void showFullAd(boolean  type) {
        mFullAd.showInsertAd();
    }

    /**
     * Unlike the other loaders, only the first call does anything. Later calls neither create nor
     * reload the banner.
     */
    void  loadBanner(){
        if(mBannerAd == null ){
            mBannerAd = new UnifiedBannerActivity();
            mBannerAd.initBannerView();
        }
    }

    public void showBanner() {
        // bringToFront comes before making the view visible so that it draws above the native
        // overlay, which was added to mFrameLayout later.
        mBannerView.bringToFront();
        mBannerView.setVisibility(View.VISIBLE);
        mBannerAd.showBannerAd();
    }
    public void showSplashAd() {

    }
    public void hideSplash() {

    }



    public void hideBanner() {
        mBannerView.setVisibility(View.GONE);
        mBannerAd.hideBannerAd();

    }

    public void loadNative() {
        if(mNativeAd == null ){
            mNativeAd = new NativeExpressDemoActivity();
        }
        mNativeAd.LoadBanner();
    }
    public void loadBigNative() {

    }

    public  void setNativeWuDianState(){
    }

    public void newLoadBanner(){

    }

    // Shows the native ad if it is loaded, otherwise falls back to the banner and reloads the native ad.
    public void showNative() {
        if(mNativeAd.getIsLoadSucc()){
            mBannerView.setVisibility(View.GONE);
            // Hides the banner's inner container as well as its overlay, so the two ad slots are
            // never shown together.
            mBannerAd.mBannerContainer.setVisibility(View.GONE);
            mNativeView.bringToFront();
            mNativeView.setVisibility(View.VISIBLE);
            mNativeAd.showBannerAd();


        }else{
            mNativeView.setVisibility(View.GONE);
            mNativeAd.container.setVisibility(View.GONE);
            mBannerView.bringToFront();
            mBannerView.setVisibility(View.VISIBLE);
            mBannerAd.showBannerAd();

            // Starts loading again after the fallback, so a later showNative can find the native
            // ad ready.
            mNativeAd.LoadBanner();


        }

    }
    public void showBigNative() {

    }
    private  int  lastLoadNativeTime =0;
    public void setLastLoadNativeTime(){
        lastLoadNativeTime = JSBridge.getCurTime();
    }
    /**
     * Decides which slot to hide by whether the native overlay is visible. If it is not, this
     * assumes the banner fallback is the one showing.
     */
    public void hideNative() {
        if(mNativeView.getVisibility() == View.VISIBLE){
            mNativeView.setVisibility(View.GONE);
            mNativeAd.hideBannerAd();
        }else{
            mBannerView.setVisibility(View.GONE);
            mBannerAd.hideBannerAd();
        }

    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }




    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB565 color buffer with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the calls in onPause, so MobclickAgent and MMSDK see each foreground period.
        MobclickAgent.onResume(this);
        MMSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MMSDK.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!isTaskRoot()) {
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }
    public void postRealName()
    {
        // With no network it returns before any request or timer exists, so neither loginSucc nor
        // exitGame runs.
        boolean isNetConnected = NetWorkUtil.check(mActivity);
        if (!isNetConnected){
            return;
        }
        final Map<String, Object> param = new HashMap<>();
        param.put("gameid", Consts.GAME_ID);
        param.put("version", Consts.GAME_VERSION);
        // Sends gameid and version. Whichever comes first among success, failure and the 15-second
        // timer sets isGetMsg; anything that arrives later is ignored.
        axios.post(Consts.SERVER_URL + "/realNameState", param, new Axios.Callback() {
            @Override
            public void onSuccess(String response) {
                if(isGetMsg){
                    return;
                }
                isGetMsg = true;
                Log.i(Consts.TAG, response);
                Map<String, Object> map = JsonMap.getMap(response);
                // The response must hold a boolean realNameOpen. When it is true, the user check
                // goes to realName; when it is false, login completes at once.
                boolean realNameOpen = (boolean) map.get("realNameOpen");

                if (realNameOpen) {
                    realName.onJudgeUserStatus();
                } else {
                    isGetMsg = true;
                    mActivity.loginSucc();
                }
            }

            @Override
            public void onFailed(String err) {
                if(isGetMsg){
                    return;
                }
                isGetMsg = true;
                Log.i(Consts.TAG, "err:" + err);
                // On failure the user check still starts, and exitGame is also queued, so the
                // process ends soon after.
                realName.onJudgeUserStatus();
                // exitGame shows a Toast and builds a Handler, so it is posted to the main Looper
                // rather than run on the callback's thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.exitGame();
                    }
                });
            }
        });

        // Exit if the server has not answered within 15 seconds.
        Handler delayLogin = new Handler();
        // Runs on the Looper of the thread that called postRealName. Example: if no callback has
        // arrived 15 000 ms after the post, the game exits; a response that comes later is
        // ignored.
        delayLogin.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isGetMsg){
                    return;
                }
                isGetMsg = true;
                mActivity.exitGame();
            }
        }, 15 * 1000);
    }


    public void checkRealName(String name, String idNumber) {
        realName.doJudging(name, idNumber);
    }

    /**
     * Tells the script that login succeeded after the usual 300 ms delay, then shows the splash,
     * registers with MMSDK and logs START_APP.
     */
    public void loginSucc() {
        mActivity.delayCallJS("cc.plat.loginSucc()");
        JSBridge.showSplash();
        registered();
        GDTAction.logAction("START_APP");
    }

    public void registered() {
        MMSDK.registered();
    }

    public void exitGame(){
        // The Toast is shown first, and the exit is held back 1000 ms so the message can appear.
        Toast.makeText(mActivity, "当前网络不是很好，稍后在试 ！ ", Toast.LENGTH_LONG).show();

        Handler delayExit = new Handler();
        delayExit.postDelayed(new Runnable() {
            @Override
            public void run() {
                // MobclickAgent.onKillProcess is called before System.exit so that analytics can
                // save its data before the process ends.
                MobclickAgent.onKillProcess(mActivity);
                System.exit(0);
            }
        }, 1000);

    }
    /**
     * Clears the latch so that a new check can act, then asks /getVersionConfig for the config.
     * Success, failure and the timer then race as in postRealName.
     */
    public void postBMDVersion()
    {
        isGetVersionMsg =false;
        Log.i("11111* isWight","postBMDVersion");
        final Map<String, Object> param = new HashMap<>();
        param.put("gameid", Consts.GAME_ID);
        axios.post(Consts.SERVER_URL + "/getVersionConfig", param, new Axios.Callback() {
            @Override
            public void onSuccess(String response) {
                if(isGetVersionMsg){
                    return;
                }
                isGetVersionMsg = true;
                Log.i("postVersion new Suc", "getVersionConfig" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject = jsonObject.getJSONObject("config");
                    String version = jsonObject.getString("version");
                    // A JSON null for url comes back from getString as the text "null", which is
                    // why that text is treated like an empty URL below.
                    appurl = jsonObject.getString("url");
                    Log.i("11111* postVersion", "getVersionConfig ===================");
                    // Example: config {"version":"1.2.0","url":""} sends the installed versionName
                    // to the script instead of "1.2.0". Only a non-empty url passes the server
                    // version, quoted by JSONObject.quote.
                    if (appurl == null || appurl.equals("") || appurl.equals("null")) {
                        String localVersionName = getLocalVersionName(getApplicationContext());
                        mActivity.delayCallJS("cc.plat.chcekVersion(" + '"' + localVersionName + '"' + ")");
                    } else {
                        mActivity.delayCallJS("cc.plat.chcekVersion(" + JSONObject.quote(version) + ")");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String err) {
                if(isGetVersionMsg){
                    return;
                }
               Log.i("postVersion new onFail", err);
                isGetVersionMsg = true;

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        AppActivity.mActivity.exitGame();
                    }
                });

            }
        });

        // Exit if the server has not answered within 15 seconds.
        Handler delayVersion = new Handler();
        delayVersion.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isGetVersionMsg){
                    return;
                }
                isGetVersionMsg = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        AppActivity.mActivity.exitGame();
                    }
                });
            }
        }, 15 * 1000);
    }

    public void postVersion() {

        // Picks the endpoint from the androidIsWight boolean in MMSDK.strConfig.
        String strConfig = MMSDK.strConfig;
        boolean isWight = false;

        if (strConfig != null && strConfig != "") {
            try {
                JSONObject jsondata = new JSONObject(strConfig);
                // getBoolean throws JSONException when the key is missing or is not a boolean.
                // isWight then stays false, and the /getVersion path is taken.
                isWight = jsondata.getBoolean("androidIsWight");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if(isWight){
            Log.i("11111* androidIsWight", "isWight TRUE");
            mActivity.postBMDVersion();
        } else {
            Log.i("11111* androidIsWight", "isWight false");
            mActivity.postVersion1();
        }
    }

    /**
     * Does the same as postBMDVersion, including the latch, the url handling and the 15-second
     * exit, but asks /getVersion.
     */
    public void postVersion1()
    {
        isGetVersionMsg =false;
        final Map<String, Object> param = new HashMap<>();
        param.put("gameid", Consts.GAME_ID);
        axios.post(Consts.SERVER_URL + "/getVersion", param, new Axios.Callback() {
            @Override
            public void onSuccess(String response) {
                if(isGetVersionMsg){
                    return;
                }
                isGetVersionMsg = true;
                Log.i("postVersion onSuccess", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject = jsonObject.getJSONObject("config");
                    String version = jsonObject.getString("version");
                    appurl = jsonObject.getString("url");
                    Log.i("11111* postVersion", "===================");
                    if (appurl == null || appurl.equals("") || appurl.equals("null")) {
                        String localVersionName = getLocalVersionName(getApplicationContext());
                        mActivity.delayCallJS("cc.plat.chcekVersion(" + '"' + localVersionName + '"' + ")");

                    } else {
                        mActivity.delayCallJS("cc.plat.chcekVersion(" + JSONObject.quote(version) + ")");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String err) {

                if(isGetVersionMsg){
                    return;
                }
                Log.i("postVersion onFailed", err);
                isGetVersionMsg = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.exitGame();
                    }
                });

            }
        });

        // Exit if the server has not answered within 15 seconds.
        Handler delayVersion = new Handler();
        delayVersion.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isGetVersionMsg){
                    return;
                }
                isGetVersionMsg = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.exitGame();

                    }
                });
            }
        }, 15 * 1000);
    }
    /**
     * Written by whichever version response arrives last and read by goToDownloadUrl, so the two
     * version paths share it.
     */
    private static  String appurl = "";
    /**
     * Returns "" when the package lookup fails.
     */
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
            Log.d("TAG", "getPackageName：" + ctx.getPackageName());
            Log.d("TAG", "当前版本名称：" + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Opens the URL stored by a version response with an ACTION_VIEW intent, so the system picks
     * the app that handles it.
     */
    public void goToDownloadUrl(){
        if(appurl != null && appurl != ""){
            Uri uri = Uri.parse(appurl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mActivity.startActivity(intent);
        }else{
            return;
        }

    }

    /**
     * Opens this app's page in system settings, where the user can change its permissions by hand.
     */
    public void showApplicationInfo() {
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(localIntent);
    }

    public void setIsNoad() {
        mIsNoAd= true;
    }
}
