/*
 * Binary size units, each 1024 times the previous one, plus a shared zero-length byte array.
 */
package com.tool.common.util;

public class ByteConstants {
    public static final int KB = 1024;
    public static final int MB = KB * 1024;
    public static final int GB = MB * 1024;
    public static final byte[] EMPTY_BYTES = new byte[0];

    private ByteConstants() {
    }
}
