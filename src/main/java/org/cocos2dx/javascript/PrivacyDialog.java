/*
 * Shows a modal dialog with a title, a content text whose links can be tapped, and a confirm and a
 * cancel button. The style, layout and view ids are all looked up by resource name at runtime
 * through getId, not through compiled R constants. The constructor only stores the texts; onCreate
 * calls initView, which inflates and fills the layout, then sets the window size and content after
 * a 100 ms delay. Button clicks go through ClickListener to the ClickInterface given to
 * setClickListener.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class PrivacyDialog extends Dialog {


    String title;
    SpannableStringBuilder content;
    String confirmBtnText;
    SpannableStringBuilder cancelBtnText;
    Context context;

    private TextView btnNo;
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnYes;
    private TextView tvWelcom;

    private ClickInterface clickInterface;

    public PrivacyDialog(Context context,
                         String title,
                         SpannableStringBuilder content,
                         String confirmBtnText,
                         SpannableStringBuilder cancelBtnText){
        // The style is looked up by name because super must be called first; if the name is not
        // found, getId returns 0.
        super(context, getId(context, "PrivacyThemeDialog","style"));
        this.context = context;
        this.title = title;
        this.content = content;
        this.confirmBtnText = confirmBtnText;
        this.cancelBtnText = cancelBtnText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView(){
        // The view is inflated with a null parent, so it is only attached to the dialog when
        // setContentView runs inside the delayed Runnable.
        final View view = LayoutInflater.from(context).inflate(getId(context, "privacy_dialog","layout"),null);

        final Window dialogWindow = getWindow();
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        final DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        btnNo = view.findViewById(getId(context, "privacy_no","id"));
        tvTitle = view.findViewById(getId(context, "privacy_title","id"));
        tvContent = view.findViewById(getId(context, "privacy_content","id"));
        btnYes = view.findViewById(getId(context, "privacy_yes","id"));

        // LinkMovementMethod lets the clickable spans in the content text respond to taps and lets
        // the text scroll.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvContent.setText(content);
        tvTitle.setText(title);
        btnYes.setText(confirmBtnText);
        btnNo.setText(cancelBtnText);

        btnNo.setOnClickListener(new ClickListener());
        btnYes.setOnClickListener(new ClickListener());

        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent); // 设置窗口背景为透明

        // The no-argument Handler uses the looper of the current thread, which is the main thread
        // during onCreate. Until the Runnable runs 100 ms later, the window has no content view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // In portrait on a 1080x1920 screen, the window is 972x1440; in landscape on a
                // 1920x1080 screen, it is 1056x972 and pinned to the top.
                if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                    // 竖屏
                    lp.width = (int) (d.widthPixels * 0.90);
                    lp.height = (int) (d.heightPixels * 0.75);
                }else{
                    // 横屏
                    dialogWindow.setGravity(Gravity.TOP);
                    lp.width = (int) (d.widthPixels * 0.55);
                    lp.height = (int) (d.heightPixels * 0.9);
                }
                // Each button gets half the window width, e.g. 486 px when the window is 972 px
                // wide, so together they span the full width.
                btnNo.setWidth(lp.width/2);
                btnYes.setWidth(lp.width/2);

                dialogWindow.setAttributes(lp);
                setContentView(view);
            }
        },100);

    }

    public static int getId(Context context, String resourceName, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists in the app's
        // package.
        return context.getResources().getIdentifier(resourceName, type, context.getPackageName());
    }

    public void setClickListener(ClickInterface clickInterface){
        this.clickInterface = clickInterface;
    }

    private class ClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // The ids are looked up again by name on each click, and the clicked view's id is
            // matched against them. A click does nothing if no ClickInterface is set.
            int id = v.getId();
            if( getId(context, "privacy_no","id") == id){
                if (clickInterface != null) {
                    clickInterface.doCancel();
                }
            }else if(getId(context, "privacy_yes","id") == id){
                if (clickInterface != null) {
                    clickInterface.doCofirm();
                }
            }
        }
    }

    /**
     * Filled in by the caller through setClickListener; doCancel runs for the cancel button and
     * doCofirm for the confirm button.
     */
    public interface ClickInterface {
        //暴露给外部的取消方法
        public void doCancel();
        //暴露给外部的确认方法
        public void doCofirm();

    }
}
