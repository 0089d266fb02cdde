/*
 * check throws an IllegalStateException with no message when given false and returns quietly on
 * true.
 */
package com.norvozo.util_base_module.guava;

/**
 * State check for debug-only assertions.
 */
public final class ConditionChecks {

    private ConditionChecks() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
