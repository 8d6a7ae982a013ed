// Stand-in for the Qiniu SDK's upload options: callers pass null, so it carries no option.
package com.qiniu.android.storage;

/**
 * Options of one upload; none are supported here.
 */
public final class UploadOptions {

    private UploadOptions() {
    }
}
