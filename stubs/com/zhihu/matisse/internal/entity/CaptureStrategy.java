// Stand-in for Matisse (not served): where a captured photo would go (public or app storage, FileProvider authority).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    /**
     * Both arguments are dropped here, while Matisse keeps them to place captured photos.
     */
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
