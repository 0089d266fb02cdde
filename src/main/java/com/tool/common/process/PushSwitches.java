/*
 * Answers, per process, whether the running process name equals the app package name or that name
 * plus ":push_j", so callers can limit work to the main process or to the push process.
 */
package com.tool.common.process;

import com.norvozo.util_base_module.guava.Lazy;
import com.norvozo.util_base_module.guava.Suppliers;
import com.norvozo.util_base_module.utils.AppContext;
import com.tool.common.util.ProcessUtils;

import util.ObjectUtils;

/**
 * 进程判断工具类
 */
public class PushSwitches {

    //判断是否属于制定进程

    private PushSwitches() {
    }


    /**
     * Compares ProcessUtils.getProcessName() with the bare package name, so any process with a
     * ":suffix" yields false. The comparison sits inside Suppliers.memoize wrapped by
     * Suppliers.synchronizedSupplier.
     */
    private static final Lazy<Boolean> enabledGate = Suppliers.synchronizedSupplier(Suppliers.memoize(new Lazy<Boolean>() {
        @Override
        public Boolean get() {
            return ObjectUtils.equals(ProcessUtils.getProcessName(),
                    AppContext.getPackageName() );
        }
    }));

    /**
     * Same comparison against the package name plus ":push_j". For package a.b, only process
     * a.b:push_j matches.
     */
    private static final Lazy<Boolean> pushEnabledGate = Suppliers.synchronizedSupplier(Suppliers.memoize(new Lazy<Boolean>() {
        @Override
        public Boolean get() {
            return  ObjectUtils.equals(ProcessUtils.getProcessName(),
                    AppContext.getPackageName() + ":push_j");
        }
    }));



    /**
     * 是以appName命名的进程， 不包含后缀 “:xxx”
     */
    public static boolean isEnabled() {
        return enabledGate.get();
    }

    /**
     * 是推送进程（进程名为 appName:push_j）， 如果你只需要判断是否为主进程，则用 isEnabled()
     */
    public static boolean isPushEnabled() {
        return pushEnabledGate.get();
    }


}
