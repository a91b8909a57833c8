// Stand-in for the Aliyun OSS Android SDK (not served): timeouts, concurrency and retries of a client.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {

    private int connectionTimeout = 60 * 1000;
    private int socketTimeout = 60 * 1000;
    private int maxConcurrentRequest = 5;
    private int maxErrorRetry = 2;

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

    public void setMaxConcurrentRequest(int count) {
        this.maxConcurrentRequest = count;
    }

    public int getMaxConcurrentRequest() {
        return maxConcurrentRequest;
    }

    /** How many times a request is tried again after a network error. */
    public void setMaxErrorRetry(int count) {
        this.maxErrorRetry = count;
    }

    public int getMaxErrorRetry() {
        return maxErrorRetry;
    }
}
