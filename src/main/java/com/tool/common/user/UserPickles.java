/*
 * Provides one shared PickleStore for user data, kept as files in an internal folder named
 * pickle_u and encoded through a Base64 transcoder. The store is built lazily on the first
 * getUserPickle call and memoized, so every later call returns that same instance.
 */
package com.tool.common.user;

import com.norvozo.util_base_module.guava.Lazy;
import com.norvozo.util_base_module.guava.Suppliers;
import com.tool.common.entity.response.ProguardKeep;
import com.tool.common.storage.StorageDirs;
import com.tool.common.storage.pickle.PickleBuilder;
import com.tool.common.storage.pickle.PickleStore;
import com.tool.common.storage.pickle.impl.Base64Transcoder;
import com.tool.common.storage.pickle.impl.FilePickleStorage;

import java.io.File;

public class UserPickles implements ProguardKeep {

    private static final File USER_PICKLE_DIR = new File(StorageDirs.getInternalFilesFolder("pickle_u"));

    private static final Lazy<PickleStore> USER_PICKLE_SUPPLIER = Suppliers.memoize(Suppliers.from(() -> new PickleBuilder()
            .storage(new FilePickleStorage(USER_PICKLE_DIR))
            .transcoder(new Base64Transcoder())
            .build())
    );

    // Util class
    private UserPickles() {
    }

    /**
     * 获取用户的序列化存储器。
     */
    public static PickleStore getUserPickle() {
        return USER_PICKLE_SUPPLIER.get();
    }
}
