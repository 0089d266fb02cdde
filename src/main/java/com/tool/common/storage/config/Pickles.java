/*
 * Holds the default PickleStore of the process, built lazily over a FilePickleStorage.
 */
package com.tool.common.storage.config;

import com.norvozo.util_base_module.guava.Lazy;
import com.norvozo.util_base_module.guava.Suppliers;
import com.tool.common.storage.StorageDirs;
import com.tool.common.storage.pickle.PickleBuilder;
import com.tool.common.storage.pickle.PickleStore;
import com.tool.common.storage.pickle.impl.FilePickleStorage;

import java.io.File;

/**
 * The app-wide pickle store (not tied to a user): JSON files in {@code <files>/<env>/pickle/}.
 */
public final class Pickles {
    /**
     * Memoised: the store and its folder handle are made on the first getDefaultPickle call and
     * reused after that.
     */
    private static final Lazy<PickleStore> DEFAULT_PICKLE = Suppliers.memoize(() -> new PickleBuilder()
            .storage(new FilePickleStorage(new File(StorageDirs.getInternalFilesFolder("pickle"))))
            .build());

    /**
     * Only static access.
     */
    private Pickles() {
    }

    public static PickleStore getDefaultPickle() {
        return DEFAULT_PICKLE.get();
    }
}
