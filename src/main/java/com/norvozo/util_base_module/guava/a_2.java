package com.norvozo.util_base_module.guava;

/**
 * Debug assertion on a model before it is stored: it must not be null.
 */
public final class a_2 {

    private a_2() {
    }

    public static <T> T E(T model) {
        return Preconditions.checkNotNull(model);
    }
}
