// Stand-in for CodeLocator (com.bytedance.tools.codelocator, a debug tool, not served): its config and builder.
package com.bytedance.tools.codelocator.config;

public class CodeLocatorConfig {
    public final boolean debug, enableHookInflater;

    CodeLocatorConfig(boolean debug, boolean enableHookInflater) {
        this.debug = debug;
        this.enableHookInflater = enableHookInflater;
    }

    public static class Builder {
        private boolean debug, enableHookInflater;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder enableHookInflater(boolean enable) {
            this.enableHookInflater = enable;
            return this;
        }

        public CodeLocatorConfig build() {
            return new CodeLocatorConfig(debug, enableHookInflater);
        }
    }
}
