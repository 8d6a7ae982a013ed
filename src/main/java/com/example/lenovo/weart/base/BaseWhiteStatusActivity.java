/*
 * Variant of BaseActivity with a white status bar: setStatusBar paints it through StatusBarUtil at
 * alpha 0. onCreate then calls StatusBarTextUtil.StatusBarLightMode, but only after the base
 * onCreate has already run initVariables, initViews and loadData.
 */
package com.example.lenovo.weart.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.utils.StatusBarTextUtil;
import com.jaeger.library.StatusBarUtil;

public abstract class BaseWhiteStatusActivity extends BaseActivity {
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        //强制为竖屏
        this.setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBar();
    }

    @Override
    protected void setStatusBar(){
        StatusBarUtil.setColor(this,getResources().getColor(R.color.bg_white),0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTextUtil.StatusBarLightMode(this);

    }

    /**
     * The remaining lifecycle overrides only delegate to BaseActivity, so stack tracking and
     * dialog cleanup work unchanged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
