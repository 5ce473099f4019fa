/*
 * A centered agreement dialog with a title, a body and cancel and confirm buttons, each hidden
 * when its text is empty. The views are built in onCreate, which runs on the first show, and show
 * then sizes the window to 80% of the screen width. In the body, the first 《服务协议》 and the first
 * 《隐私政策》 become blue tappable spans that open WebActivity with a page title and address. Button
 * taps go to an OnProtocolActionListener set through setListener, and the dialog does not close
 * itself.
 */
package com.mibetra.crm.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.other.WebActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 隐私协议弹窗
 */
public class ProtocolDialog extends Dialog implements View.OnClickListener, LifecycleObserver {

    public TextView titleView;
    public TextView contentView;
    public TextView cancelView;
    public TextView confirmView;
    public Window window;
    public AlertDialog alertDialog = null;
    public OnProtocolActionListener listener;

    public Context context;
    public String title;
    public String content;
    public String cancelText;
    public String confirmText;

    public interface OnProtocolActionListener {
        void onCancel();

        void onConfirm();
    }

    public ProtocolDialog(AppCompatActivity context, String title, String content, String confirmText, String cancelText) {
        super(context);
        // The activity's destroy event closes the dialog if it is still showing.
        context.getLifecycle().addObserver(this);
        this.context = context;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    /**
     * The texts are read only when the dialog is first shown, so changing the fields afterwards
     * does not update the views.
     */
    public final void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_protocol, null);

        titleView = view.findViewById(2131231139);
        contentView = view.findViewById(R.id.tv_content);
        cancelView = view.findViewById(R.id.tv_left);
        confirmView = view.findViewById(R.id.tv_right);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.VISIBLE);
            // LinkMovementMethod delivers taps to the ClickableSpans; without it the keywords
            // would be colored but would not respond.
            contentView.setText(buildClickableText(context, content));
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setGravity(Gravity.LEFT);
        } else {
            contentView.setVisibility(View.GONE);
        }
        // An empty text hides its button, while a non-empty text keeps whatever visibility the
        // layout gives it.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        } else {
            cancelView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        } else {
            confirmView.setVisibility(View.GONE);
        }


        alertDialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog).create();
        // show depends on this window field, and it is assigned here during the first show, before
        // show reads it.
        window = getWindow();
        window.setBackgroundDrawableResource(2131165479);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimBottom);
        alertDialog.setCanceledOnTouchOutside(false);
        // The inflated view becomes the dialog's content through its window.
        window.setContentView(view);
    }

    /**
     * 点击的事件回掉
     */
    public void setListener(OnProtocolActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Neither branch dismisses the dialog; the listener decides whether it closes.
        int vId = view.getId();
        if (vId == R.id.tv_left) {
            listener.onCancel();
        } else if (vId == R.id.tv_right) {
            listener.onConfirm();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first call, and onCreate assigns window, so the width
        // can only be set after it. The cast truncates: a 1080 px screen gives 864 px, and a 1079
        // px screen gives 863.2, which becomes 863.
        super.show();
        // 设置宽度为屏宽*0.8
        DisplayMetrics m = context.getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (m.widthPixels * 0.8);
        window.setAttributes(p);
    }

    /**
     * 关键字高亮显示
     *
     * @param string 传入要显示的字符串
     */
    public static CharSequence buildClickableText(Context context, String string) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(string);
        // Both patterns are literals. Each matcher is searched only once, so only the first
        // occurrence of each keyword gets a span.
        Pattern pattern = Pattern.compile("《服务协议》");
        Pattern patternTwo = Pattern.compile("《隐私政策》");
        Matcher matcher = pattern.matcher(ssb);
        Matcher matcherTwo = patternTwo.matcher(ssb);

        // The span covers the brackets as well: in 同意《服务协议》 the match runs from index 2 to 8.
        if (matcher.find()) {
            // The page title passed on leaves out the brackets.
            String title = "服务协议";
            setClickableSpan(context, title, "http://docs.example/app_web/user_agreement.html", ssb, matcher);
        }

        if (matcherTwo.find()) {
            String title = "隐私政策";
            setClickableSpan(context, title, "http://docs.example/app_web/secret_protect.html", ssb, matcherTwo);
        }

        return ssb;
    }


    public static void setClickableSpan(Context context, String title, String url, SpannableStringBuilder builder, Matcher matcher) {
        // Reads the current match, so the matcher must already have found one before this call.
        int start = matcher.start();
        int end = matcher.end();
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openWebPage(context, title, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the span adds neither link color nor underline; the blue
                // comes from the ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.blue));
        builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_INCLUSIVE lets text inserted right after the keyword join the tappable range,
        // while the color span does not grow.
        builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public static void openWebPage(Context context, String title, String url) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context has to be an activity. Inside this
        // dialog, it is the AppCompatActivity passed to the constructor.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
