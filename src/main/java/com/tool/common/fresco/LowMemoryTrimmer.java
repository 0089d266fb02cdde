/*
 * Serves as Fresco's memory trim registry and as a system component callback. Fresco registers its
 * trimmable caches here. When the system reports low memory, every registered cache is told to
 * trim, with a trim type chosen by whether the app's process is in the foreground. One lock guards
 * the listener set for registration, unregistration and the trim loop.
 */
package com.tool.common.fresco;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.norvozo.util_base_module.utils.AppContext;
import com.tool.common.util.ProcessUtils;

import java.util.HashSet;
import java.util.Set;

class LowMemoryTrimmer implements MemoryTrimmableRegistry, ComponentCallbacks {
	private final Object lock = new Object();
	/**
	 * Because this is a HashSet, a duplicate registration is ignored, so a single unregister
	 * removes a listener that was added twice.
	 */
	private final Set<MemoryTrimmable> listeners = new HashSet<>();

	@Override
	public void registerMemoryTrimmable(MemoryTrimmable listener) {
		synchronized (lock) {
			listeners.add(listener);
		}
	}

	@Override
	public void unregisterMemoryTrimmable(MemoryTrimmable listener) {
		synchronized (lock) {
			listeners.remove(listener);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onLowMemory() {
		Context context = AppContext.getContext();
		// The foreground check uses the app's own package name; any state other than foreground
		// counts as background.
		boolean inBackground = !ProcessUtils.isForeground(context, context.getPackageName());
		MemoryTrimType trimType = inBackground ?
				MemoryTrimType.OnSystemLowMemoryWhileAppInBackground :
				MemoryTrimType.OnSystemLowMemoryWhileAppInForeground;

		synchronized (lock) {
			// Trimming runs while the lock is held, so registrations from other threads wait until
			// every listener has trimmed.
			for (MemoryTrimmable listener : listeners) {
				listener.trim(trimType);
			}
		}
	}
}
