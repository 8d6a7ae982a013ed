package com.example.lenovo.weart.base;

import com.jaeger.library.StatusBarUtil;

/**
 * Variant for screens whose image header lies in their pages (fragments or pager items): the
 * status bar is transparent over it.
 */
public abstract class BaseImageInFragmentActivity extends BaseActivity {

    /**
     * The base setContentView calls this hook once the layout is set. No view is moved down.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }
}
