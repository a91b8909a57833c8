/*
 * Shows the user-agreement consent dialog once, until the user accepts. A stored preference flag
 * records the choice. Unless that flag is true, the caller's view is made visible and a
 * non-cancelable dialog is built. Its text has two tappable, colored, enlarged ranges that open
 * the browser activity. Agree stores true, hides the view and calls next(). Disagree stores false,
 * keeps the view visible and calls onDisagree(). When the flag is already true, the dialog is
 * skipped and next() runs at once.
 */
package com.fensazo.bookkeeping.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.PreferenceHelper;
import com.fensazo.bookkeeping.activity.BrowserUsActivity;
import com.krsh.cd.crjz.R;

public class UserAgreementDialog {

    /**
     * Keeps the dialog reachable from the button listeners and lets a repeat call see that one is
     * already showing.
     */
    private static AlertDialog agreementDialog;

    public interface AgreementCallback {
        void next();
        void onDisagree();
    }

    public static void showAgreement(Activity activity, View view, AgreementCallback callback) {
        // A repeat call while the dialog shows returns at once, and neither callback method is
        // called for it.
        if (agreementDialog != null && agreementDialog.isShowing()) {
            return;
        }

        // The flag defaults to false, so the dialog appears on first use and after any disagree.
        if (!PreferenceHelper.getInstance().getBoolean("is_confirm_user_agreement", false)) {
            view.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_user_layout, null);

            TextView  contentView = dialogView.findViewById(R.id.tv_content);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String msg = "   亲爱的用户，欢迎使用本软件，出于对您的隐私和个人信息的保护，" +
                    "在您使用本软件之前，请认真阅读《用户协议》以及《隐私政策》，我们将严格遵守您同意的各项条款使用您的信息，以便为您提供更好的服务，" +
                    "点击“同意并继续”意味着您同意并且接受所有条款，谢谢合作！";
            spannableStringBuilder.append(msg);
            // setSpan: 사용자에게 보이는 텍스트의 특정 영역을 클릭했는지 확인하고 각 영역별로 다른 이벤트를 주어야 할 때 사용
            ClickableSpan privacyPolicySpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // 사용자가 해당 영역을 클릭할 경우 발생하는 이벤트
                    Intent intent = new Intent(activity, BrowserUsActivity.class);
                    // Each span passes the page address and a title under the keys "URL" and
                    // "name".
                    intent.putExtra("URL","https://docs.example/legal/privacy_policy.html");
                    intent.putExtra("name","隐私政策");
                    activity.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // 해당 영역의 글씨 스타일을 수정
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan userAgreementSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(activity, BrowserUsActivity.class);
                    intent.putExtra("URL","https://docs.example/legal/user_agreemen.html");
                    intent.putExtra("name","用户协议");
                    activity.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            // The offsets index characters of msg. Any edit to msg before or inside a range shifts
            // which characters become tappable, colored and enlarged. The user-agreement span
            // covers 48 to 54 and the privacy span covers 56 to 62, each with its end offset
            // excluded.
            spannableStringBuilder.setSpan(privacyPolicySpan,
                   56,
                    62,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.setSpan(userAgreementSpan,
                   48,
                    54,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            contentView.setText(spannableStringBuilder);

            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00adfd")),
                    56,
                    62,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00adfd")),
                    48,
                    54,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.2f),
                    56,
                    62,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.2f),
                    48,
                    54,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 使链接可点击，并去掉点击时的高亮背景
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setHighlightColor(Color.parseColor("#00000000"));
            // The text is set again after the color and size spans and the movement method are in
            // place, so the shown text carries them.
            contentView.setText(spannableStringBuilder);

            builder.setView(dialogView);
            // The dialog is non-cancelable, so back or an outside tap cannot close it; only the
            // two buttons below end it.
            builder.setCancelable(false);
            agreementDialog = builder.show();

            dialogView.findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing false keeps the dialog coming back on every later call.
                    PreferenceHelper.getInstance().putBoolean("is_confirm_user_agreement", false);
                    view.setVisibility(View.VISIBLE);
                    agreementDialog.dismiss();
                    callback.onDisagree();
                }
            });

            dialogView.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once true is stored, later calls skip the dialog and go straight to next().
                    PreferenceHelper.getInstance().putBoolean("is_confirm_user_agreement", true);
                    view.setVisibility(View.GONE);
                    agreementDialog.dismiss();
                    callback.next();
                }
            });
        } else {
            // With the agreement already accepted, the flow goes on as after accepting and view is
            // hidden.
            callback.next();
            view.setVisibility(View.GONE);
        }
    }
}
