/*
 * Shows a modal loading indicator. onCreate inflates the loading layout, starts a constant-speed
 * rotation on its image and stops touches outside the dialog from cancelling it. The back key
 * hides the dialog instead of dismissing it, so the same instance can be shown again with its view
 * already built.
 */
package com.example.lenovo.weart.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.example.lenovo.weart.R;

public class WeartLodingDialog extends Dialog {

    private Context mContext;

    private ImageView iv;

    public WeartLodingDialog(@NonNull Context context) {
        super(context, R.style.MyDialogLoading);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); //除去title 前两行必须添加到super之前，否则会出错误。
        this.requestWindowFeature(-1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_animation_loading);
        iv = findViewById(R.id.loading_anim_iv);
        Animation circle_anim = AnimationUtils.loadAnimation(mContext, R.anim.loading_rotate_anim);
        // The linear interpolator keeps the rotation at an even speed instead of easing in and
        // out.
        circle_anim.setInterpolator(new LinearInterpolator());
        if (circle_anim != null) {
            iv.startAnimation(circle_anim);
        }
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * 按返回键时隐藏dialog
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true after hide(). Any other key returns false without
        // calling super, so Dialog's own onKeyDown is never reached.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hide();
            return true;
        }
        return false;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void hide() {
        super.hide();
    }

}
