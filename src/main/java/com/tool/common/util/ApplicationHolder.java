package com.tool.common.util;

import android.app.Application;

/**
 * Holds the Application for code that has no Context at hand.
 */
public final class ApplicationHolder {

    private static final ApplicationHolder INSTANCE = new ApplicationHolder();

    private volatile Application application;

    private ApplicationHolder() {
    }

    public static ApplicationHolder getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
