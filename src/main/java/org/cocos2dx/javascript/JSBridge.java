/*
 * Exposes static methods that the game's script layer calls to reach Android features such as ads,
 * the privacy dialog, the clipboard, analytics and crash reporting. Calls that touch the activity
 * are wrapped in a Runnable posted to m_Handler, so they run later on the main thread through the
 * static AppActivity.mActivity, which must be set by the time the Runnable runs. Setters write
 * straight into static Constants fields or this class's own flags on the caller's thread, and
 * other methods read them back, sometimes only when a posted Runnable runs. Getters return MMSDK,
 * Constants or clock values directly on the calling thread without posting.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.mmhy.mmsdk.MMSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class JSBridge {
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread, one at a
     * time, in the order it was posted; this is why the activity calls below are wrapped instead
     * of made on the caller's thread.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Set by setNativeWuDian and read by getIsWuDian and by the Runnable that setNativeWuDian
     * posts.
     */
    private static boolean is_wudian = false;
    /**
     * Parsed from the num string in setNativeWuDian and returned by getBtnWuDianNum; it stays 0
     * until that call succeeds.
     */
    private static int btn_wudian_num = 0;
    /**
     * Only written by setNativeLoginState and read by isNativeLoginState; it starts false.
     */
    private static boolean is_nativeloginstate  = false;
    public static void loadVideo(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    public static void showVideo(){
        Log.d(Constants.TAG, "showVideo");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.showVideo();
            }
        });
    }
    public static void showFullAd(){
        Log.d(Constants.TAG, "showFullAd");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // FULLAD_OPEN is read when the Runnable runs, not when showFullAd is called, so a
                // setFullAdOpen call made in between, which writes the flag directly, decides the
                // outcome.
                if(Constants.FULLAD_OPEN){
                    // The same activity method serves both entry points; false here and true in
                    // showFullVideo is the only difference between them.
                    AppActivity.mActivity.showFullAd(false);
                }
            }
        });
    }

    public static void showFullVideo() {
        Log.d(Constants.TAG, "showFullVideo");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The same FULLAD_OPEN gate applies, so setFullAdOpen(false) blocks full-screen
                // video as well.
                if(Constants.FULLAD_OPEN){
                    AppActivity.mActivity.showFullAd(true);
                }
            }
        });
    }

    public static void loadBanner(){
        Log.d(Constants.TAG, "load banner:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void newLoadBanner(){
        Log.d(Constants.TAG, "load banner:" );
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.newLoadBanner();
            }
        });
    }

    public static void showSplash(){
        Log.d(Constants.TAG, "showSplash");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    public static void hideSplash(){
        Log.d(Constants.TAG, "hideSplash");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void reloadBanner(){
        Log.d(Constants.TAG, "reloadBanner:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void showBanner(){
        Log.d(Constants.TAG, "show banner:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.showBanner();
            }
        });
    }

    public static void hideBanner(){
        Log.d(Constants.TAG, "hide banner:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.hideBanner();
            }
        });
    }

    public static void showBannerSmall(){
        Log.d(Constants.TAG, "show showBannerSmall:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void showBannerNormal(){
        Log.d(Constants.TAG, "show showBannerNormal:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(Constants.NATIVE_BANNER_SHOW){

                }
            }
        });
    }

    public static void hideBannerSmall(){
        Log.d(Constants.TAG, "show hideBannerSmall:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void hideBannerNormal(){
        Log.d(Constants.TAG, "show hideBannerNormal:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    public static void showInsert(){
        Log.d(Constants.TAG, "showInsert");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    public static void loadInsert(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(Constants.INSERTAD_OPEN){
                }
            }
        });
    }


    public static void showNative(){
        Log.d(Constants.TAG, "9999999 show native");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.showNative();
            }
        });
    }

    public static void showBigNative(){
        Log.d(Constants.TAG, "9999999 show native" );
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.showBigNative();
            }
        });
    }

    public static void updateNative(){
        Log.d(Constants.TAG, "update native");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // updateNative calls showNative exactly as showNative does, so the two entry
                // points behave the same.
                AppActivity.mActivity.showNative();
            }
        });
    }

    public static void hideNative(){
        Log.d(Constants.TAG, "9999999 hide native:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.hideNative();
            }
        });
    }

    public static void setVideoView(final double x){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void setVideoClick(final double x){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void setRegister(final String  pagePath){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void setLogin(double time){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    public static void enterGame(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void reportEvent(final String actionid, final double value){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Returns the same MMSDK.getUUID() value as getDeviceId.
     */
    public static String getMMDeviceId(){
        return MMSDK.getUUID();
    }
    public static String getMMStrConfig(){
        Log.i(Constants.TAG, MMSDK.strConfig);
        return MMSDK.strConfig;
    }
    public static String getMMStrNotice(){
        return MMSDK.strNotice;
    }
    public static String getMMStrLimitConfig(){
        return MMSDK.strLimitConfig;
    }

    /**
     * The analytics event is sent before MMSDK.registered(), and both happen on the main thread
     * after the caller returns.
     */
    public static void mmRegistered(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i("mmRegistered", "umeng:__register");
                Map<String, String> param = new HashMap<String, String>();
                // The event carries the device UUID under the key userid, so it matches what
                // getMMDeviceId and getDeviceId return.
                param.put("userid",  MMSDK.getUUID());
                MobclickAgent.onEvent(AppActivity.mActivity, "__register", param);
                MMSDK.registered();
                Log.i("mmRegistered", "MMSDK:__register");
            }
        });
    }

    public static String getDeviceId(){
        return MMSDK.getUUID();
    }

    public static void getImei(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void share(final String title,final String text,final String message,final String path,final float x,final float y){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void isInstallApp(String packageName, String activityName)
    {
        System.out.println("Java isInstallApp");
    }

    public static void goToAppMarket(String packagename){
        Log.d(Constants.TAG, "goToAppMarket  packagename:" + packagename);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    public static void chceNetWork(){
        Log.d(Constants.TAG, "  chceNetWork:" );
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Returns the constant 1.0f whatever the state.
     */
    public static float getGameType(){
        return 1.0f;
    }

    public static String getChannel(){
        return "";
    }

    public static String getApiKey(){
        return "";
    }
    /**
     * Looks up the system dimension status_bar_height in the android package and returns its pixel
     * size widened to float. If the name is not found, getIdentifier returns 0 and
     * getDimensionPixelSize throws Resources.NotFoundException. This runs on the caller's thread,
     * not through m_Handler.
     */
    public static float getStatusBarHeight(){
        Resources res = AppActivity.mActivity.getResources();
        return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
    }
    
    public static void userAgreement(){
       
    }
    
    /**
     * The dialog's four strings are looked up by resource name through AppActivity.getId, and the
     * content and cancel texts are wrapped in SpannableStringBuilder because PrivacyDialog takes
     * them in that type.
     */
    public static void showPrivacy(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity act = AppActivity.mActivity;
                final PrivacyDialog dialog = new PrivacyDialog(act,
                        act.getString(AppActivity.getId("privacy_title", "string")),
                        new SpannableStringBuilder(act.getString(AppActivity.getId("privacy_content", "string"))),
                        act.getString(AppActivity.getId("privacy_yes", "string")),
                        new SpannableStringBuilder(act.getString(AppActivity.getId("privacy_no", "string"))));
                // Cancel only closes the dialog. Confirm closes it and then asks the activity to
                // check permissions, so permissions are only requested after the user accepts.
                dialog.setClickListener(new PrivacyDialog.ClickInterface() {
                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void doCofirm() {
                        dialog.dismiss();
                        AppActivity.mActivity.checkPermission();
                    }
                });
                dialog.show();
            }
        });
    }

    
    /**
     * The cast truncates toward zero, so 2.9 is stored as 2 and -0.5 as 0.
     */
    public static void setBannerFreshCount(final float count){
        Log.d(Constants.TAG, "setBannerFreshCount:"  + count);
        Constants.BANNER_FRESH_COUNT = (int)count;
    }

    /**
     * The same truncation applies: 30.7 is stored as 30.
     */
    public static void setBannerRefreshTime(final float time){
        Log.i(Constants.TAG, "setBannerRefreshTime：" + time);
        Constants.BANNER_REFRESH_TIME = (int)time;
    }

    /**
     * Written on the caller's thread, not through the handler; loadInsert reads the flag later
     * inside its posted Runnable.
     */
    public static void setInsertAdOpen(final boolean isopen){
        Log.d(Constants.TAG, "setInsertAdOpen:" + isopen);
        Constants.INSERTAD_OPEN = isopen;
    }

    public static void setFullAdOpen(final boolean isopen) {
        Log.d(Constants.TAG, "setFullAdOpen:" + isopen);
        Constants.FULLAD_OPEN = isopen;
    }

    public static void showBannerBig(){

    }

    public static void hideBannerBig(){

    }


    /**
     * The flag is written at once on the caller's thread, and the posted Runnable reads it again
     * when it runs, so a later call made before then decides what that Runnable sees.
     */
    public static void setNativeBannerShow(final boolean isopen) {
        Log.d(Constants.TAG, "setNativeBannerShow:" + isopen);
        Constants.NATIVE_BANNER_SHOW = isopen;
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(Constants.NATIVE_BANNER_SHOW){

                }
            }
        });

    }

    public static void setABT(String abt) {
        Constants.ABT = abt;
    }

    public static void jumpToUrl(String url) {

    }

    public static void trackEvent(final String eventId) {

    }

    public static void onNextDayStay() {

    }

    /**
     * Only ever sets the flag to true; no method here clears it, so isLoginSucess stays true for
     * the life of the process.
     */
    public static void loginSuccess() {
        Constants.IS_LOGIN_SUCCESS = true;
    }

    public static boolean isLoginSucess( ) {
        return Constants.IS_LOGIN_SUCCESS;
    }

    public static void postRealName(){
        m_Handler.post(new Runnable() {
           @Override
           public void run() {
               AppActivity.mActivity.postRealName();
           }
        });
    }

    /**
     * Both arguments are final so the posted Runnable can capture them; the activity receives them
     * unchanged on the main thread.
     */
    public static void checkRealName(final String name,final String idNumber){
        m_Handler.post(new Runnable() {
           @Override
           public void run() {
              AppActivity.mActivity.checkRealName(name,idNumber);
           }
        });
    }

    public static int getCurTime(){
        // Integer division drops the milliseconds, so 5,999 ms becomes 5 seconds. Compare
        // getSystemTime, which returns raw milliseconds.
        return (int)( System.currentTimeMillis() / 1000);
    }

    /**
     * Only the exact string "1" turns the flag on; any other value, such as "0" or "true", turns
     * it off. A null state throws NullPointerException before anything is stored. A num that is
     * not an integer makes Integer.parseInt throw NumberFormatException after is_wudian has
     * already changed, and in that case nothing is posted.
     */
    public static void setNativeWuDian(final String state,final String num) {
        if(state.equals("1")){
            is_wudian = true;
        }else{
            is_wudian = false;
        }
        btn_wudian_num = Integer.parseInt(num);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // is_wudian is read when the Runnable runs, so if two calls are queued, both
                // Runnables see the value from the later call.
                if(!is_wudian){
                    AppActivity.mActivity.setNativeWuDianState();
                }
            }
        });
    }

    public static int getBtnWuDianNum(){
        return btn_wudian_num;
    }

    public static boolean getIsWuDian(){
        return is_wudian;
    }

    public static void copyText(final String text){
    }

    public static boolean isNativeLoginState(){
        return is_nativeloginstate;
    }

    public static void setNativeLoginState(boolean state){
        is_nativeloginstate = state;
    }

    public static void copyQQ(final String qqstr){
        Log.d(Constants.TAG, "copyQQ："+qqstr);
        m_Handler.post(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            public void run() {
                // The clipboard service is fetched from the activity on the main thread. The clip
                // label is fixed, and the toast stays up for LENGTH_LONG.
                ClipboardManager cm = (ClipboardManager) AppActivity.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", qqstr);
                cm.setPrimaryClip(clipData);
                Toast.makeText(AppActivity.mActivity, "复制成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void postVersion(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
               AppActivity.mActivity.postVersion();
            }
        });
    }

    public static void goToDownloadUrl(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.goToDownloadUrl();
            }
        });
     }

    /**
     * Unlike getCurTime, this returns epoch milliseconds as a long, with no truncation.
     */
    public static long getSystemTime(){
        return System.currentTimeMillis();
    }

    public static boolean isRequestPermissions( ) {
        return Constants.IS_REQUESTPERMISSIONS;
    }

    public static void setNoAd(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.setIsNoad();
            }
        });
    }

    public static void showApplicationInfo(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.showApplicationInfo();
            }
        });
    }

    public static void initSDK(final Context context,final String app_id){
        // Passes the application context rather than the given context, so the crash reporter does
        // not hold a reference to a shorter-lived Activity.
        CrashReport.initCrashReport(context.getApplicationContext(), app_id, false);
    }
    public static void postException(int category,String versionName,String className,String message){
        Log.v("postException","Status height:"+versionName+className+message);
        // No stack trace is given; the version name goes with the extra data.
        Map<String, String> extraDatas = new HashMap<>();
        // category, className and message go through unchanged, and versionName is the only entry
        // in the map.
        extraDatas.put("versionName", versionName);
        postException(category,className,message,null,extraDatas);
    }

    public static void postException(int category,String className,String message,String stackTrace,Map<String, String> extraDatas ) {
        // Forwards all five arguments to CrashReport as they are, on the caller's thread.
        CrashReport.postException(category,className,message,stackTrace,extraDatas);
    }

}
