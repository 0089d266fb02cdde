/*
 * Wraps Android SharedPreferences in small per-key holders, one class each for boolean, float,
 * int, long, String and Set<String>. Each holder binds a preferences file, a key and a default at
 * construction. Reads return the stored value, or that default while the key is absent. Writes go
 * through edit().apply(), which updates the in-memory map at once and saves to disk in the
 * background. Each type has a factory pair: one takes an explicit SharedPreferences and the other
 * falls back to the shared defaultPreferences file. setValue skips the write when the new value
 * equals what getValue currently returns.
 */
package com.tool.common.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norvozo.util_base_module.guava.Lazy;
import com.norvozo.util_base_module.guava.Suppliers;
import com.norvozo.util_base_module.utils.AppContext;

import java.util.Set;

import util.ObjectUtils;

/**
 * 缓存工具类
 */
public class PreferenceStore {

    /**
     * Private constructor, so only the nested store classes and the static factories are used.
     */
    private PreferenceStore() {
    }

    /**
     * 获取默认的SharePreferences，若没有指定preferences时使用此preferences
     */
    public static final Lazy<SharedPreferences> defaultPreferences = Suppliers.memoize(new Lazy<SharedPreferences>() {
        @Override
        public SharedPreferences get() {
            // Opens the private preferences file named "PreferenceStore", so the first get() needs
            // AppContext.getContext() to return a Context. All the factories without a pref
            // argument share this one file. Storing an int and a boolean under the same key makes
            // the typed getter throw ClassCastException.
            return AppContext.getContext().getSharedPreferences("PreferenceStore", Context.MODE_PRIVATE);
        }
    });

    /************************************************* BooleanStore *****************************************************/

    /**
     * 提供Boolean型缓存
     */
    public static class BooleanStore {
        /**
         * Fields are final, so a store never changes its file, key or default after construction.
         */
        final SharedPreferences preferences;                    // 底层preferences
        final String key;                                       // 键
        final boolean defaultValue;                             // 缺省值

        public BooleanStore(@NonNull SharedPreferences pref, @NonNull String key, boolean defaultValue) {
            this.preferences = pref;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        /**
         * 获取boolean key对应的值
         */
        public boolean getValue() {
            // Returns defaultValue only while the key is absent; once written, the stored value
            // wins even when it equals the default.
            return preferences.getBoolean(key, defaultValue);
        }

        /**
         * 设置boolean key对应的值
         */
        public void setValue(boolean value) {
            // Compares against getValue(), which includes the default. With defaultValue false and
            // no stored key, setValue(false) returns here and writes nothing, so the key stays
            // absent.
            if (value == getValue()) return;
            // apply() queues the disk write without blocking, and later reads through this
            // SharedPreferences instance see the new value at once.
            preferences.edit().putBoolean(key, value).apply();
        }

        /**
         * 清除boolean key
         */
        public void clear() {
            // Removing the key makes the next getValue() fall back to defaultValue.
            preferences.edit().remove(key).apply();
        }

        /**
         * 布尔值取反
         */
        public void toggle() {
            // A read followed by a write. Stored true becomes false; with no key and default
            // false, it writes true.
            boolean value = getValue();
            setValue(!value);
        }

        @Override
        public String toString() {
            return "BooleanStore{" +
                    "defaultValue=" + defaultValue +
                    ", pref=" + preferences +
                    ", key='" + key + '\'' +
                    '}';
        }
    }

    /**
     * 使用指定preferences创建一个布尔类型preference
     *
     * @param pref         指定的preference
     * @param key          键
     * @param defaultValue 键对应的缺省值
     */
    @NonNull
    public static BooleanStore newBooleanStore(@NonNull SharedPreferences pref, @NonNull String key, boolean defaultValue) {
        // Each call builds a new holder, and two holders with the same pref and key read and write
        // the same stored entry.
        return new BooleanStore(pref, key, defaultValue);
    }

    /**
     * 使用默认preferences创建一个布尔类型preference
     *
     * @param key          键
     * @param defaultValue 键对应的缺省值
     */
    @NonNull
    public static BooleanStore booleanStore(@NonNull String key, boolean defaultValue) {
        // Calls defaultPreferences.get() on every call, which runs its supplier on first use.
        return newBooleanStore(defaultPreferences.get(), key, defaultValue);
    }

    /************************************************* FloatStore *****************************************************/

    /**
     * 提供Float型缓存
     */
    public static class FloatStore {
        private final String key;
        private final SharedPreferences preferences;
        private final float defaultValue;

        public FloatStore(@NonNull SharedPreferences pref, @NonNull String key, float defaultValue) {
            this.key = key;
            this.preferences = pref;
            this.defaultValue = defaultValue;
        }

        /**
         * 获取Float key对应的值
         */
        public float getValue() {
            return preferences.getFloat(key, defaultValue);
        }

        /**
         * 设置Float key对应的值
         *
         * @param value
         */
        public void setValue(float value) {
            // Uses float ==, so 0.0f and -0.0f count as equal and skip the write, while NaN never
            // equals itself and is always written.
            if (value == getValue()) return;
            preferences.edit().putFloat(key, value).apply();
        }

        /**
         * 清除Float key对应的值
         */
        public void clear() {
            // After removal, getValue() again returns this holder's defaultValue.
            preferences.edit().remove(key).apply();
        }

        @Override
        public String toString() {
            return "FloatStore{" +
                    "key='" + key + '\'' +
                    ", preferences=" + preferences +
                    ", defaultValue=" + defaultValue +
                    '}';
        }
    }

    /**
     * 使用指定preferences创建一个float类型preference
     *
     * @param pref         指定的preference
     * @param key          键
     * @param defaultValue 键对应的缺省值
     */
    public static FloatStore newFloatStore(@NonNull SharedPreferences pref, @NonNull String key, float defaultValue) {
        return new FloatStore(pref, key, defaultValue);
    }

    /**
     * 使用默认preferences创建一个float类型preference
     *
     * @param key          键
     * @param defaultValue 键对应的缺省值
     */
    public static FloatStore floatStore(@NonNull String key, float defaultValue) {
        // Shares the default file with every other default-file store, so the key must not be used
        // there for another type.
        return newFloatStore(defaultPreferences.get(), key, defaultValue);
    }


    /************************************************* IntStore *****************************************************/

    /**
     * 提供Int型缓存
     */
    public static class IntStore {
        final SharedPreferences preferences;         // 底层preferences
        final String key;                            // 键
        final int defaultValue;                      // 缺省值

        public IntStore(@NonNull SharedPreferences pref, @NonNull String key, int defaultValue) {
            this.preferences = pref;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        /**
         * 获取Int key对应的值
         */
        public int getValue() {
            return preferences.getInt(key, defaultValue);
        }

        /**
         * 设置Int key对应的值
         */
        public void setValue(int value) {
            if (value == getValue()) return;
            // Only reached when the value differs from the stored value or the default, so
            // repeating the same number costs no disk write.
            preferences.edit().putInt(key, value).apply();
        }

        /**
         * 清除Int key对应的值
         */
        public void clear() {
            preferences.edit().remove(key).apply();
        }

        /**
         * int值增加
         */
        public void increment(int value) {
            // Adds to the current value, stored or default, with int arithmetic, so
            // Integer.MAX_VALUE plus 1 wraps to Integer.MIN_VALUE. increment(0) writes nothing
            // because setValue sees an equal value. Example: default 5, no key, increment(3)
            // stores 8.
            int current = getValue();
            setValue(current + value);
        }

        @Override
        public String toString() {
            return "IntStore{" +
                    "defaultValue=" + defaultValue +
                    ", pref=" + preferences +
                    ", key='" + key + '\'' +
                    '}';
        }
    }

    /**
     * 使用指定preferences创建一个int类型preference
     *
     * @param pref         指定的preference
     * @param key          键
     * @param defaultValue 键对应的缺省值
     */
    public static IntStore newIntStore(@NonNull SharedPreferences pref, @NonNull String key, int defaultValue) {
        return new IntStore(pref, key, defaultValue);
    }

    /**
     * 使用默认preferences创建一个int类型preference
     *
     * @param key          键
     * @param defaultValue 键对应的缺省值
     */
    public static IntStore intStore(@NonNull String key, int defaultValue) {
        // Binds the int holder to the shared "PreferenceStore" file.
        return newIntStore(defaultPreferences.get(), key, defaultValue);
    }

    /************************************************* LongStore *****************************************************/

    /**
     * 提供Long型缓存
     */
    public static class LongStore {
        final SharedPreferences preferences;   // 底层preferences
        final String key;                      // 键
        final long defaultValue;               // 缺省值

        public LongStore(@NonNull SharedPreferences pref, @NonNull String key, long defaultValue) {
            this.preferences = pref;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        /**
         * 获取Long key对应的值
         */
        public long getValue() {
            // Returns the stored long, or defaultValue when the key is absent.
            return preferences.getLong(key, defaultValue);
        }

        /**
         * 设置Long key对应的值
         */
        public void setValue(long value) {
            if (value == getValue()) return;
            preferences.edit().putLong(key, value).apply();
        }

        /**
         * 清除Long key对应的值
         */
        public void clear() {
            preferences.edit().remove(key).apply();
        }

        /**
         * long增加
         */
        public void increment(int value) {
            // The int step is widened to long before adding, so each call moves by at most the int
            // range. Example: current 10L, increment(-4) stores 6L.
            long current = getValue();
            setValue(current + value);
        }

        @Override
        public String toString() {
            return "LongStore{" +
                    "defaultValue=" + defaultValue +
                    ", pref=" + preferences +
                    ", key='" + key + '\'' +
                    '}';
        }
    }

    /**
     * 使用指定preferences创建一个long型preference
     *
     * @param pref         指定的preference
     * @param key          键
     * @param defaultValue 键对应的缺省值
     */
    public static LongStore newLongStore(@NonNull SharedPreferences pref, @NonNull String key, long defaultValue) {
        return new LongStore(pref, key, defaultValue);
    }

    /**
     * 使用默认preferences创建一个long类型preference
     *
     * @param key          键
     * @param defaultValue 键对应的缺省值
     */
    public static LongStore longStore(@NonNull String key, long defaultValue) {
        return newLongStore(defaultPreferences.get(), key, defaultValue);
    }

    /************************************************* StringStore *****************************************************/

    /**
     * 提供String型缓存
     */
    public static class StringStore {
        final SharedPreferences preferences;               // 底层preferences
        final String key;                                  // 键
        /**
         * Returned by getValue() while the key is absent.
         */
        final String defaultValue;                         // 缺省值

        public StringStore(@NonNull SharedPreferences pref, @NonNull String key, @NonNull String defaultValue) {
            this.preferences = pref;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        /**
         * 获取String key对应的值
         */
        public String getValue() {
            return preferences.getString(key, defaultValue);
        }

        /**
         * 设置String key对应的值
         */
        public void setValue(String value) {
            // TextUtils.equals treats two nulls as equal and otherwise compares contents, so
            // writing an identical string is skipped. Passing null to putString removes the key,
            // as SharedPreferences.Editor documents.
            if (TextUtils.equals(value, getValue())) return;
            preferences.edit().putString(key, value).apply();
        }

        /**
         * 清除String key对应的值
         */
        public void clear() {
            // After clear(), getValue() returns defaultValue again.
            preferences.edit().remove(key).apply();
        }

        @Override
        public String toString() {
            return "StringStore{" +
                    "defaultValue='" + defaultValue + '\'' +
                    ", pref=" + preferences +
                    ", key='" + key + '\'' +
                    '}';
        }
    }

    /**
     * 使用指定preferences创建一个string类型preference
     *
     * @param pref         指定的preference
     * @param key          键
     * @param defaultValue 键对应的缺省值
     */
    public static StringStore newStringStore(@NonNull SharedPreferences pref, @NonNull String key, @NonNull String defaultValue) {
        return new StringStore(pref, key, defaultValue);
    }

    /**
     * 使用默认preferences创建一个string类型preference
     *
     * @param key          键
     * @param defaultValue 键对应的缺省值
     */
    public static StringStore stringStore(@NonNull String key, @NonNull String defaultValue) {
        return newStringStore(defaultPreferences.get(), key, defaultValue);
    }

    /************************************************* StringSetStore *****************************************************/

    /**
     * 提供StringSet型缓存
     */
    public static class StringSetStore {
        final SharedPreferences preferences;              // 底层preferences
        final String key;                                 // 键
        final Set<String> defaultValue;                   // 缺省值

        public StringSetStore(@NonNull SharedPreferences pref, @NonNull String key, @NonNull Set<String> defaultValue) {
            this.preferences = pref;
            this.key = key;
            // The default set is kept by reference, not copied, so later changes to the caller's
            // set show through getValue() while the key is absent.
            this.defaultValue = defaultValue;
        }

        /**
         * 获取StringSet key对应的值
         */
        @NonNull
        public Set<String> getValue() {
            // SharedPreferences documents that the set returned by getStringSet must not be
            // modified, so callers copy it before changing members.
            return preferences.getStringSet(key, defaultValue);
        }

        /**
         * 设置StringSet key对应的值
         */
        public void setValue(@NonNull Set<String> value) {
            // ObjectUtils.equals compares the incoming set with the current one before writing.
            // When they differ, the given set goes to putStringSet, whose documentation also
            // forbids modifying it afterwards.
            if (ObjectUtils.equals(value, getValue())) return;
            preferences.edit().putStringSet(key, value).apply();
        }

        /**
         * 清除StringSet key对应的值
         */
        public void clear() {
            preferences.edit().remove(key).apply();
        }

        @Override
        public String toString() {
            return "StringSetStore{" +
                    "defaultValue=" + defaultValue +
                    ", pref=" + preferences +
                    ", key='" + key + '\'' +
                    '}';
        }
    }

    /**
     * 使用指定preferences创建一个StringSet类型preference
     *
     * @param pref         指定的preference
     * @param key          键
     * @param defaultValue 键对应的缺省值
     */
    public static StringSetStore newStringSetStore(@NonNull SharedPreferences pref, @NonNull String key, @NonNull Set<String> defaultValue) {
        return new StringSetStore(pref, key, defaultValue);
    }

    /**
     * 使用默认preferences创建一个StringSet类型preference
     *
     * @param key          键
     * @param defaultValue 键对应的缺省值
     */
    public static StringSetStore stringSetStore(@NonNull String key, @NonNull Set<String> defaultValue) {
        // Stores in the shared default file alongside every other default-file holder.
        return newStringSetStore(defaultPreferences.get(), key, defaultValue);
    }
}
