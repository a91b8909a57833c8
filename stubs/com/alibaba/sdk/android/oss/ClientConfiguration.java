// Stand-in for the Aliyun OSS Android SDK (not served): the timeouts of a client (requests are neither
// pooled nor retried, so the other settings change nothing).
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {

    private int connectionTimeout = 60 * 1000;
    private int socketTimeout = 60 * 1000;

    public void setConnectionTimeout(int millis) {
        this.connectionTimeout = millis;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setSocketTimeout(int millis) {
        this.socketTimeout = millis;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    /**
     * Both settings are ignored in this stub, unlike the SDK, which limits concurrent requests and
     * retries.
     */
    public void setMaxConcurrentRequest(int count) {
    }

    public void setMaxErrorRetry(int count) {
    }
}
