package com.example.lenovo.weart.base;

import com.jaeger.library.StatusBarUtil;

/**
 * Variant whose layout starts with an image under a fully transparent status bar.
 */
public abstract class BaseImageStatusActivity extends BaseActivity {

    /**
     * The base setContentView calls this hook once the layout is set. No view is moved down: the
     * image fills the space behind the status bar.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }
}
