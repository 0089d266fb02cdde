// Stand-in for the Tencent CI AVIF SDK's native decoder handle (com.qcloud.cos:avif, native, not served here).
// Nothing creates one: the stand-in AvifUtils recognises no AVIF data.
package com.tencent.libqcloudavif;

public class AvifDecoder {
}
