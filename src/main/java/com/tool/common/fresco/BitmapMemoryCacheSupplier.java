/*
 * Supplies Fresco's bitmap memory cache limits, deriving the total byte budget from the device
 * memory class reported by the ActivityManager. The entry size and eviction queue limits are left
 * at Integer.MAX_VALUE, so in practice only the byte budget and the 1024-entry cap constrain the
 * cache.
 */
package com.tool.common.fresco;

import android.app.ActivityManager;
import android.util.Log;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.norvozo.util_base_module.utils.AppContext;

class BitmapMemoryCacheSupplier implements Supplier<MemoryCacheParams> {
	private static final int MAX_CACHE_ENTRIES = 1024;
	private static final int MAX_EVICTION_QUEUE_ENTRIES = Integer.MAX_VALUE;
	private static final int MAX_EVICTION_QUEUE_SIZE = Integer.MAX_VALUE;
	private static final int MAX_CACHE_ENTRY_SIZE = Integer.MAX_VALUE;

	private final ActivityManager activityManager;

	BitmapMemoryCacheSupplier(ActivityManager activityManager) {
		this.activityManager = activityManager;
	}

	private int computeMaxCacheSize() {
		// Converts the memory class from megabytes to bytes.
		int memoryClass = Math.min(activityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE);

		// Below a 32 MB class the cache gets 4 MB, and from 32 MB up to 64 MB it gets 6 MB.
		if (memoryClass < 32 * 1024 * 1024) {
			return 4 * 1024 * 1024;
		} else if (memoryClass < 64 * 1024 * 1024) {
			return 6 * 1024 * 1024;
		} else {
			// Example: a 256 MB class gives 268435456 / 5, about 51.2 MB, so the 48 MB cap
			// applies; a 128 MB class gives about 25.6 MB.
			return Math.min(48 * 1024 * 1024, memoryClass / 5);
		}
	}

	@Override
	public MemoryCacheParams get() {
		int maxSize = computeMaxCacheSize();

		// The computed size is logged only in debug builds.
		if(AppContext.isDebug()){
			Log.e("BitmapMemoryCache","maxCacheSize = "+maxSize);
		}

		return new MemoryCacheParams(
				maxSize,
				MAX_CACHE_ENTRIES,
				MAX_EVICTION_QUEUE_SIZE,
				MAX_EVICTION_QUEUE_ENTRIES,
				MAX_CACHE_ENTRY_SIZE);
	}
}
