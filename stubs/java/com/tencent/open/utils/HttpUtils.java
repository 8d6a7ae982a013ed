// Stand-in for the QQ SDK's HTTP helper: only the exception types that IRequestListener names.
package com.tencent.open.utils;

/**
 * Holds the QQ request failures that IRequestListener reports.
 */
public class HttpUtils {

    private HttpUtils() {
    }

    /**
     * The QQ server answered with an HTTP error status.
     */
    public static class HttpStatusException extends Exception {
    }

    /**
     * No network was available for a QQ request.
     */
    public static class NetworkUnavailableException extends Exception {
    }
}
