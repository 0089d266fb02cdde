/*
 * Returns strings unchanged and ignores the key; PickleBuilder falls back to it, so values are
 * stored as plain serializer output.
 */
package com.tool.common.storage.pickle.impl;

import com.tool.common.storage.pickle.Transcoder;

/**
 * 不对string做任何处理
 *
 **/
public class IdentityTranscoder implements Transcoder {
    @Override
    public String decode(String key, String input) throws Exception {
        return input;
    }

    @Override
    public String encode(String key, String input) throws Exception {
        return input;
    }
}
