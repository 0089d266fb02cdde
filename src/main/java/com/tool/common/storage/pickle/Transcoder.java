package com.tool.common.storage.pickle;

/**
 * Transcoder: 将string进行转码处理, 例如加密解密的操作
 *
 */
public interface Transcoder {

    /**
     * 解码
     */
    String decode(String key, String input) throws Exception;

    /**
     * 编码
     */
    String encode(String key, String input) throws Exception;
}
