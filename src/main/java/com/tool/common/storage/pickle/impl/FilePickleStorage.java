/*
 * Stores string values as UTF-8 files named by the URL-encoded key. Every operation is
 * synchronized on the instance, so calls on one object run one at a time.
 */
package com.tool.common.storage.pickle.impl;

import com.tool.common.storage.pickle.Storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * A {@link Storage} that keeps each key in its own file in one folder.
 */
public class FilePickleStorage implements Storage {
    private final File dir;

    public FilePickleStorage(File dir) {
        this.dir = dir;
    }

    /**
     * Encoding keeps each key a single file name: "a/b" becomes "a%2Fb" inside dir.
     */
    private File file(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public synchronized boolean put(String key, String value) {
        // Creates the folder on the first write and returns false when it cannot.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        // Writes to "<encoded key>.tmp" first and then renames, so the value file is not seen
        // half-written; put returns the result of the rename.
        File tmp = new File(dir, file(key).getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file(key));
    }

    @Override
    public synchronized String get(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        // The buffer is sized from the file length. The loop stops early if the file ends sooner,
        // and only the bytes read are decoded.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public synchronized boolean remove(String key) {
        // False when the key has no file.
        return file(key).delete();
    }

    @Override
    public synchronized boolean clear() {
        // Deletes every file in the folder, .tmp files included. ok becomes false if any delete
        // fails, and a missing folder counts as cleared.
        File[] files = dir.listFiles();
        boolean ok = true;
        if (files != null) {
            for (File f : files) {
                ok &= f.delete();
            }
        }
        return ok;
    }

    @Override
    public synchronized boolean contains(String key) {
        return file(key).isFile();
    }

    @Override
    public synchronized long count() {
        File[] files = dir.listFiles();
        // Counts every file in the folder, or 0 when the folder does not exist.
        return files == null ? 0 : files.length;
    }
}
