/*
 * Shows a dialog in one of two layouts picked at construction. DIALOG_TEXT_WITH_BUTTON shows the
 * text content with confirm and cancel buttons, and uses a placeholder when the content is empty.
 * Any other type shows a content image and an icon, and taps on the image go to an optional
 * listener. The content, image ids and listeners are plain fields that initView reads once from
 * onCreate, so they should be set before the first show.
 */
package com.example.lenovo.weart.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.IdentityCertificationActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomImgBgDialog extends Dialog {
    private ImageView contentIv, iconIv;
    private int contentId;
    private int iconId;
    private TextView dialog_content;
    private String content;
    private View sureBt, cancleBt;
    private TextView dialogOnlyText;
    private LinearLayout dialogWithBt;
    /**
     * Any value other than DIALOG_TEXT_WITH_BUTTON selects the image layout.
     */
    private int dialog_type = DIALOG_ONLY_TEXT;
    private Context mContext;
    public static final int DIALOG_ONLY_TEXT = 0;
    public static final int DIALOG_TEXT_WITH_BUTTON = 1;
    private OnSureClickedListener onSureClickedListener;
    private OnCancleClickedListener onCancleClickedListener;
    private OnImgClickListener onImgClickListener;
    public CustomImgBgDialog(@NonNull Context context, int dialog_type) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.dialog_type = dialog_type;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_img_bg_dialog);
        initView();
    }

    /**
     * Only one branch runs for a given dialog, so only that branch's views are looked up and
     * wired.
     */
    private void initView() {
        dialogWithBt = findViewById(R.id.dialog_layout_withBt);
        dialogOnlyText = findViewById(R.id.only_text);
        if (dialog_type == DIALOG_TEXT_WITH_BUTTON) {
            //设置dialog的样式
            dialogOnlyText.setVisibility(View.GONE);
            dialogWithBt.setVisibility(View.VISIBLE);
            //初始化控件
            dialog_content = findViewById(R.id.dialog_content);
            // A null or empty content shows "无内容" in place of the text.
            dialog_content.setText(TextUtils.isEmpty(content) ?"无内容":content);


            sureBt = findViewById(R.id.dialog_sure_bt);
            cancleBt = findViewById(R.id.dialog_cancle_bt);

            // The buttons only notify their listeners and do not dismiss the dialog. With no
            // listener set, a tap does nothing.
            sureBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (onSureClickedListener != null)
                        onSureClickedListener.onSureClicked();
                }
            });
            cancleBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCancleClickedListener != null)
                        onCancleClickedListener.onCancleClicked();
                }
            });
        } else {
            // In the image layout the text content is not shown. Only the two image resources and
            // the image click are used.
            contentIv = findViewById(R.id.content_img_iv);
            iconIv = findViewById(R.id.custom_dialog_icon);

            // contentId and iconId are whatever the setters stored before onCreate. If they were
            // never set, they are still 0.
            contentIv.setImageResource(contentId);
            contentIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onImgClickListener != null) {
                        onImgClickListener.onImgClicked();
                    }
                }
            });
            iconIv.setImageResource(iconId);
        }
    }


    @Override
    public void show() {
        super.show();
    }

    /**
     * Shown only by the button layout, and read when the views are built.
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 认证的特殊处理
     */
    private void checkText(String content) {
        // Appending "" turns a null content into the text "null" before the matching.
        SpannableStringBuilder builder = new SpannableStringBuilder(content + "");
        Pattern pattern = Pattern.compile("[认][证]");
        Matcher matcher = pattern.matcher(builder);
        // Each occurrence of "认证" gets a red colour span and a click span that opens
        // IdentityCertificationActivity. For example, "请先完成认证" is marked from index 4 to 6.
        while (matcher.find()) {
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_button_text));
            builder.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mContext.startActivity(new Intent(mContext, IdentityCertificationActivity.class));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The underline is removed and the colour is set again, so the link keeps the
                    // red highlight.
                    ds.setUnderlineText(false);
                    ds.setColor(mContext.getResources().getColor(R.color.red_button_text));
                }
            };
            builder.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        dialogOnlyText.setText(builder);
        // LinkMovementMethod is what delivers taps on the marked text to the ClickableSpan.
        dialogOnlyText.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Stored only; it takes effect if set before onCreate, and only in the image layout.
     */
    public void setIconResource(int iconId) {

        this.iconId = iconId;

    }
    public void setContentImg(int contentId) {

        this.contentId = contentId;

    }


    public void setOnCancleClickedListener(OnCancleClickedListener onCancleClickedListener) {
        this.onCancleClickedListener = onCancleClickedListener;
    }

    public void setOnSureClickedListener(OnSureClickedListener onSureClickedListener) {
        this.onSureClickedListener = onSureClickedListener;
    }

    /**
     * Called when the content image is tapped in the image layout. With no listener set, the tap
     * is ignored.
     */
    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    /**
     * 点击监听
     */
    public interface OnSureClickedListener {
        void onSureClicked();
    }
    public interface OnCancleClickedListener {
        void onCancleClicked();
    }
    public interface OnImgClickListener {
        void onImgClicked();
    }
}
