/*
 * A non-cancelable, centred dialog with a transparent window background. It shows a permission
 * notice that ends in a clickable privacy-policy link, and the link opens a WebViewDialog. The
 * caller assigns onAgreeListener before the user taps agree. The context passed in must be an
 * Activity, because the disagree path casts it in order to finish it.
 */
package demo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.TextView;

import com.glife.dqkpapk.mi.R;

/**
 * Modal agreement dialog. Disagree dismisses it and finishes the host activity. Agree calls
 * onAgreeListener with null, then dismisses.
 */
public class PrivacyAgreement extends Dialog {

    private Context mContext;
    /**
     * A raw ValueCallback with package access, so code in the same package assigns it. When it is
     * left null, agreeing only dismisses the dialog.
     */
    ValueCallback onAgreeListener = null;

    public PrivacyAgreement(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            window.setAttributes(windowParams);
        }
        // Must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Disables back-key and outside-touch dismissal, so only the two buttons can close the
        // dialog.
        setCancelable(false);
        setContentView(R.layout.privacy_agreement);
        initContent();
        //不同意
        Button nb = findViewById(R.id.btn_disagree);
        nb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast that follows throws ClassCastException if the dialog was built with a
                // non-Activity context.
                dismiss();
                ((Activity) mContext).finish();
            }
        });


        //同意
        Button ok = findViewById(R.id.btn_agree);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onAgreeListener != null) onAgreeListener.onReceiveValue(null);
                dismiss();
            }
        });
       
    }
    private void initContent() {
        final String privacyName = "《隐私政策》";
        SpannableString sp = new SpannableString(privacyName);
        // The colour and the click span both cover the whole link text, from 0 to its length.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#2196F3")), 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                String url = "http://privacy.example/yinsi.htm";
                // The WebViewDialog opens on top of this dialog and leaves it showing.
                WebViewDialog wv = new WebViewDialog(mContext, url);
                wv.show();
           }
        }, 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        
        final TextView tv = findViewById(R.id.textView);
        // Without LinkMovementMethod, taps on the ClickableSpan would never be delivered.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText("本游戏需要获取读写设备上的存储(用于读取和写入游戏进度)，读取手机状态信息(用于保证游戏奖励正常发放)等权限，上述权限均不会默认开启，只有经过您的同意才会在为实现功能和服务时使用。\n请阅读我们的");
        // Appending the SpannableString keeps its spans, so only the policy name is blue and
        // clickable.
        tv.append(sp);
        tv.append("。\n点击“确认”即表示您已阅读完毕并同意上述协议和政策中的全部内容。");
    }
}
