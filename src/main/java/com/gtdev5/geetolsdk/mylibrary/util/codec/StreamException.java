/*
 * IOException subtype that carries only a message.
 */
package com.gtdev5.geetolsdk.mylibrary.util.codec;

import java.io.IOException;

public class StreamException extends IOException {
    public StreamException(String message) {
        super(message);
    }
}
