/*
 * Template for block-based byte-stream codecs. process wraps the input in a PushbackInputStream
 * and calls onStart. It then repeatedly reads a block length and passes the block to writeBlock in
 * pieces of getBlockSize(), calling onEnd after each block. Subclasses supply the sizes and
 * writeBlock. The loop has no normal exit, so the end of input must surface as an IOException,
 * which is routed to onError.
 */
package com.gtdev5.geetolsdk.mylibrary.util.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class StreamProcessor {

    /**
     * 缺省块长度，readBlockLength 默认返回这个值
     */
    protected abstract int getMinBlockSize();

    /**
     * 读取块长度，默认返回 getMinBlockSize()
     */
    protected int readBlockLength(PushbackInputStream input, OutputStream output) throws IOException {
        return getMinBlockSize();
    }

    /**
     * 读取 length 字节的块数据然后写入块到output中
     */
    protected abstract void writeBlock(PushbackInputStream input, OutputStream output, int length) throws IOException;

    /**
     * 每次写入的块大小
     */
    protected abstract int getBlockSize();

    public byte[] processString(String plainText) throws IOException {

        byte[] bytes = new byte[plainText.length()];
        // This getBytes overload keeps only the low 8 bits of each char, giving one byte per char;
        // for example, 'A' becomes 0x41.
        plainText.getBytes(0, plainText.length(), bytes, 0);

        ByteArrayInputStream input = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        process(input, output);

        return output.toByteArray();
    }

    public void process(InputStream input, OutputStream output) throws IOException {

        PushbackInputStream reader = new PushbackInputStream(input);
        onStart(reader, output);

        // 循环只在抛出 IOException 时结束
        try {
            for(;;) {

                int blockLength = readBlockLength(reader, output);

                int totalBlocks  = 0;
                // Writes full pieces until only the remainder is left. For example, blockLength 10
                // with a block size of 4 writes 4, 4, then 2, and blockLength 8 writes 4 then 4.
                while (totalBlocks + getBlockSize() < blockLength) {
                    writeBlock(reader, output, getBlockSize());
                    totalBlocks += getBlockSize();
                }
                if (totalBlocks + getBlockSize() == blockLength) {
                    writeBlock(reader, output, getBlockSize());
                } else {
                    writeBlock(reader, output, blockLength - totalBlocks);
                }

                onEnd(reader, output);
            }
        } catch (IOException e) {
            // An exception thrown by onError propagates to the caller, and so does an IOException
            // from onStart, which runs outside this try.
            onError(reader, output);
        }
    }

    protected void onStart(PushbackInputStream input, OutputStream output) throws IOException {
    }

    protected void onError(PushbackInputStream input, OutputStream output) throws IOException {
    }

    protected void onEnd(PushbackInputStream input, OutputStream output) throws IOException {
    }

    protected int readFully(InputStream input, byte[] buffer, int offset, int length) throws IOException {
        for (int i = 0; i < length; i++) {
            int value = input.read();
            if (value == -1) {
                // Returns -1 only when nothing was read, and the short count otherwise; for
                // example, 3 of 5 requested bytes gives 3.
                return i == 0 ? -1 : i;
            }
            buffer[i + offset] = (byte)value;
        }
        return length;
    }
}
