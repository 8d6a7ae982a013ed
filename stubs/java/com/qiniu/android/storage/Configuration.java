// Stand-in for the Qiniu SDK's upload configuration: names the zone uploads go to.
package com.qiniu.android.storage;

import com.qiniu.android.common.AutoZone;

/**
 * Settings of an UploadManager, made with Builder.
 */
public final class Configuration {
    final AutoZone zone;

    private Configuration(Builder builder) {
        this.zone = builder.zone;
    }

    /**
     * Builds a Configuration; the zone defaults to AutoZone.autoZone.
     */
    public static class Builder {
        private AutoZone zone = AutoZone.autoZone;

        public Builder zone(AutoZone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
