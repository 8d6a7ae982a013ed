// Stand-in for the Qiniu SDK's automatic zone: instead of asking Qiniu for an upload host, it names the stand-in server's upload endpoint.
package com.qiniu.android.common;

/**
 * Where uploads go: the upload endpoint of the app's server, whose base URL comes from the system
 * property weart.base_url (the app's base_url setting), else http://localhost:8765/.
 */
public final class AutoZone {
    public static final AutoZone autoZone = new AutoZone();

    private static final String BASE_URL_PROPERTY = "weart.base_url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8765/";

    private AutoZone() {
    }

    /**
     * @return the URL that takes multipart uploads
     */
    public String upUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = DEFAULT_BASE_URL;
        }
        return baseUrl + "upload";
    }
}
