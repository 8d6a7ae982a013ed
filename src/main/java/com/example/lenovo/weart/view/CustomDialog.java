/*
 * Shows a dialog in one of two layouts picked at construction. DIALOG_TEXT_WITH_BUTTON shows two
 * images plus confirm and cancel buttons that forward taps to optional listeners. Any other type
 * shows the text content, with each occurrence of "认证" turned into a red link that opens
 * IdentityCertificationActivity. The image ids and the content are read only when onCreate builds
 * the views, so the setters must be called before the dialog is first shown.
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

public class CustomDialog extends Dialog {
    private ImageView fontImg,iconImg;
    private int contentId;
    private int iconId;
    private TextView dialog_content;
    private String content;
    private View sureBt,cancleBt;
    private TextView dialogOnlyText;
    private LinearLayout dialogWithBt;
    /**
     * Any value other than DIALOG_TEXT_WITH_BUTTON falls through to the text-only branch of
     * initView.
     */
    private int dialog_type=DIALOG_ONLY_TEXT;
    private Context mContext;
    public static final int DIALOG_ONLY_TEXT=0;
    public static final int DIALOG_TEXT_WITH_BUTTON=1;
    private OnSureClickedListener onSureClickedListener;
    private OnCancleClickedListener onCancleClickedListener;
    public CustomDialog(@NonNull Context context, int dialog_type) {
        super(context, R.style.CustomDialog);
        mContext=context;
        this.dialog_type=dialog_type;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        initView();
    }

    /**
     * Runs once from onCreate and shows exactly one of the two layouts.
     */
    private void initView() {
        dialogWithBt=findViewById(R.id.dialog_layout_withBt);
        dialogOnlyText=findViewById(R.id.only_text);
        if (dialog_type==DIALOG_TEXT_WITH_BUTTON){
            //设置dialog的样式
            dialogOnlyText.setVisibility(View.GONE);
            dialogWithBt.setVisibility(View.VISIBLE);
            //初始化控件
            fontImg=findViewById(R.id.dialog_font_img);
            iconImg=findViewById(R.id.custom_dialog_icon);
            //拿到用户传入的图片
            fontImg.setImageResource(contentId);
            iconImg.setImageResource(iconId);

            sureBt=findViewById(R.id.dialog_sure_bt);
            cancleBt=findViewById(R.id.dialog_cancle_bt);

            // The buttons only notify their listeners and do not dismiss the dialog. With no
            // listener set, a tap does nothing.
            sureBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (onSureClickedListener!=null)
                        onSureClickedListener.onSureClicked();
                }
            });
            cancleBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCancleClickedListener!=null)
                        onCancleClickedListener.onCancleClicked();
                }
            });
        }else {
            checkText(content);
        }
    }

    /**
     * Stored only; it takes effect if set before onCreate runs, and only in the button layout.
     */
    public void setIconResource(int id){

        iconId=id;

    }

    public void setContentImg(int id){

        contentId=id;

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Used only by the text-only layout, and must be set before the first show.
     */
    public void setContent(String content){
        this.content=content;
    }

    /**
     * 认证的特殊处理
     */
    private void checkText(String content) {
        // Concatenation turns a null content into the text "null" instead of throwing.
        content=content+"";
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Pattern pattern=Pattern.compile("[认][证]");
        Matcher matcher=pattern.matcher(builder);
        // Every match gets both a red colour span and a click span. For example, in "请先完成认证" the
        // match covers indices 4 to 6.
        while (matcher.find()) {
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_button_text));
            builder.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mContext.startActivity(new Intent(mContext,IdentityCertificationActivity.class));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The underline is removed and the colour is set again, so the link looks like
                    // the red highlight and not a default link.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(mContext.getResources().getColor(R.color.red_button_text));
                }
            };
            builder.setSpan(clickableSpan, matcher.start(), matcher.end(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        dialogOnlyText.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        dialogOnlyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 点击监听
     */
    public interface OnSureClickedListener{
        void onSureClicked();
    }
    public interface OnCancleClickedListener{
        void onCancleClicked();
    }


    /**
     * 点击监听方法
     */
    public void setOnCancleClickedListener(OnCancleClickedListener onCancleClickedListener) {
        this.onCancleClickedListener = onCancleClickedListener;
    }

    public void setOnSureClickedListener(OnSureClickedListener onSureClickedListener) {
        this.onSureClickedListener = onSureClickedListener;
    }
}
