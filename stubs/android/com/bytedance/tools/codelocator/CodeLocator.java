// Stand-in for CodeLocator (com.bytedance.tools.codelocator, a debug tool, not served): takes the config and does nothing.
package com.bytedance.tools.codelocator;

import com.bytedance.tools.codelocator.config.CodeLocatorConfig;

public final class CodeLocator {
    private CodeLocator() {
    }

    public static void config(CodeLocatorConfig config) {
    }
}
