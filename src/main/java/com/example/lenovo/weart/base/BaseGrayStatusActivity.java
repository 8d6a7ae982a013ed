package com.example.lenovo.weart.base;

import android.os.Bundle;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.utils.StatusBarTextUtil;
import com.jaeger.library.StatusBarUtil;

/**
 * Variant with a gray status bar in light mode.
 */
public abstract class BaseGrayStatusActivity extends BaseActivity {

    /**
     * The base setContentView calls this hook, so the status bar turns gray once the layout is set.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_bg), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTextUtil.StatusBarLightMode(this);
    }
}
