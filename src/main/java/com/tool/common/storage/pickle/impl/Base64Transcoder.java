/*
 * Stores strings as Base64 text of their UTF-8 bytes; the key argument is ignored in both
 * directions.
 */
package com.tool.common.storage.pickle.impl;

import android.util.Base64;

import com.tool.common.storage.pickle.Transcoder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 *
 * 以Base64对内容进行编码和解码的实现类
 *
 **/
public class Base64Transcoder implements Transcoder {
    private final Charset charset;

    public Base64Transcoder() {
        charset = StandardCharsets.UTF_8;
    }

    @Override
    public String decode(String key, String input) throws Exception {
        // Input that is not valid Base64 throws, which PickleStore.getByType catches and turns
        // into null.
        return new String(Base64.decode(input, Base64.DEFAULT), charset);
    }

    @Override
    public String encode(String key, String input) throws Exception {
        // The DEFAULT flag pads and wraps lines, so stored text may contain newlines.
        return Base64.encodeToString(input.getBytes(charset), Base64.DEFAULT);
    }
}
