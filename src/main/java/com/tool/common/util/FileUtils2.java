/*
 * Static helpers for copying, moving, reading, writing and measuring files, plus file-name parsing
 * and size formatting. Byte and character transfers use buffers of 2048 elements, and each method
 * that opens a stream closes it in a finally block through IoUtils.closeQuietly. Text methods
 * called without a charset use the platform default. Directory walks share traverse, a
 * depth-limited recursion that passes each existing file and its depth to a callback before
 * descending into it; deleteRecursively and sizeOf are built on it.
 */
package com.tool.common.util;

import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.norvozo.util_base_module.guava.Preconditions;
import com.tool.common.util.optional.PairConsumer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * file utils
 */
public class FileUtils2 {

  /**
   * Default depth limit for traverse; the root is at depth 0, so entries more than 1000 levels
   * below it are not visited.
   */
  public static final int MAX_DEPTH = 1000;

  private FileUtils2() {
    // no instance.
  }

  /**
   * @throws IOException if an I/O error occurs
   */
  public static void copy(File src, File dst) throws IOException {
    // Opening the output truncates the file before any byte is read, so copying a file onto itself
    // is rejected up front.
    Preconditions.checkArgument(
      !src.equals(dst),
      "Source %s and destination %s must be different", src, dst
    );

    InputStream in = null;
    OutputStream out = null;
    try {
      in = new BufferedInputStream(new FileInputStream(src));
      out = new BufferedOutputStream(new FileOutputStream(dst));
      copyStream(in, out);
      // Flushing inside the try lets a write failure throw to the caller before the streams are
      // closed.
      out.flush();
    } finally {
      IoUtils.closeQuietly(in);
      IoUtils.closeQuietly(out);
    }
  }

  /**
   * Copies chunks until the input reports end of stream; neither stream is closed or flushed here,
   * which is left to the caller.
   */
  public static void copyStream(@NonNull InputStream input, @NonNull OutputStream output) throws IOException {
    final byte[] buf = new byte[2048];
    int len = 0;
    while ((len = input.read(buf)) != -1) {
      output.write(buf, 0, len);
    }
  }

  public static String readToString(@NonNull File file) throws IOException {
    return readToString(file, Charset.defaultCharset());
  }

  public static String readToString(@NonNull File file, @NonNull Charset charset) throws IOException {
    BufferedReader reader = null;
    try {
      reader = newReader(file, charset);
      char[] buf = new char[2048];
      StringWriter out = new StringWriter(2048);
      int len = 0;
      while ((len = reader.read(buf)) != -1) {
        out.write(buf, 0, len);
      }
      return out.toString();
    } finally {
      IoUtils.closeQuietly(reader);
    }
  }

  public static void touch(File file) throws IOException {
    Preconditions.checkNotNull(file);
    // createNewFile returns false when the file already exists, and the timestamp is then updated
    // instead; the method throws only when both steps fail.
    if (!file.createNewFile() && !file.setLastModified(System.currentTimeMillis())) {
      throw new IOException("Unable to update modification time of " + file);
    }
  }

  public static void write(CharSequence cs, File file) throws IOException {
    write(cs, file, Charset.defaultCharset());
  }

  public static void write(CharSequence cs, File file,
                           Charset charset) throws IOException {
    writeChars(cs, file, false, charset);
  }

  public static void writeBytes(byte[] data, File file) throws IOException {
    OutputStream out = null;
    try {
      out = new BufferedOutputStream(new FileOutputStream(file));
      out.write(data);
      out.flush();
    } finally {
      IoUtils.closeQuietly(out);
    }
  }

  public static void append(CharSequence cs, File file) throws IOException {
    append(cs, file, Charset.defaultCharset());
  }

  public static void append(CharSequence cs, File file,
                            Charset charset) throws IOException {
    writeChars(cs, file, true, charset);
  }

  public static void move(File src, File dst) throws IOException {
    Preconditions.checkNotNull(src);
    Preconditions.checkNotNull(dst);
    Preconditions.checkArgument(
      !src.equals(dst),
      "Source %s and destination %s must be different", src, dst
    );

    // 如果src与dst在同一个分区中可以实现重命名
    if (src.renameTo(dst)) {
      return;
    }

    // Fallback for moves that rename cannot do: copy, then delete the source; if the source cannot
    // be deleted, the copy is removed as well so the move does not leave a duplicate.
    copy(src, dst);
    if (!src.delete()) {
      if (!dst.delete()) {
        throw new IOException("Unable to delete " + dst);
      }
      throw new IOException("Unable to delete " + src);
    }
  }

  /**
   * 读取所有行，但不需要调用者手动关闭流。
   *
   * @see #readLines(File, Charset)
   */
  public static List<String> readLines(File file) throws IOException {
    return readLines(file, Charset.defaultCharset());
  }

  /**
   * 按指定编码读取所有行
   */
  public static List<String> readLines(File file, Charset charset) throws IOException {
    LineNumberReader lnr = null;
    try {
      List<String> lines = new ArrayList<>();
      lnr = new LineNumberReader(new InputStreamReader(new FileInputStream(file), charset));
      String line;
      // readLine strips line terminators, and an empty file gives an empty list.
      while ((line = lnr.readLine()) != null) {
        lines.add(line);
      }
      return lines;
    } finally {
      IoUtils.closeQuietly(lnr);
    }
  }

  public static String getParentPath(@NonNull File file) {
    return getParentPath(file.getAbsolutePath());
  }

  public static String getParentPath(String path) {
    // Example: /a/b/c.txt gives /a/b, while /a, whose only separator is at index 0, and a path
    // with no separator are returned unchanged.
    int last = path.lastIndexOf(File.separatorChar);
    return last > 0 ? path.substring(0, last) : path;
  }

  public static String getFileName(File file) {
    return getFileName(file.getAbsolutePath());
  }

  /**
   * 取最后一个路径分隔符之后的部分，没有时返回原路径
   */
  public static String getFileName(String path) {
    // Example: /a/b/c.txt gives c.txt, while a trailing separator, as in /a/b/, leaves the path
    // unchanged.
    int last = path.lastIndexOf(File.separatorChar);
    if (last != -1) {
      last++;
      if (last < path.length()) {
        path = path.substring(last, path.length());
      }
    }
    return path;
  }

  public static BufferedReader newReader(File file, Charset charset)
    throws FileNotFoundException {
    Preconditions.checkNotNull(file);
    Preconditions.checkNotNull(charset);

    return new BufferedReader(new InputStreamReader(new FileInputStream(file), charset));
  }

  public static BufferedWriter newWriter(File file, Charset charset)
    throws FileNotFoundException {
    return newWriter(file, false, charset);
  }

  public static BufferedWriter newWriter(File file, boolean append, Charset charset)
    throws FileNotFoundException {
    Preconditions.checkNotNull(file);
    Preconditions.checkNotNull(charset);

    // With append false, opening the stream truncates any existing file.
    return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, append), charset));
  }

  public static byte[] readBytes(File file) throws IOException {
    ByteArrayOutputStream result = null;
    InputStream inputStream = null;
    try {
      byte[] buffer = new byte[2048];
      int length = 0;
      inputStream = new BufferedInputStream(new FileInputStream(file));
      result = new ByteArrayOutputStream();

      while ((length = inputStream.read(buffer)) != -1) {
        result.write(buffer, 0, length);
      }
      result.flush();
      return result.toByteArray();
    } finally {
      IoUtils.closeQuietly(result);
      IoUtils.closeQuietly(inputStream);
    }
  }

  /**
   * 创建所有父目录，如果给定的文件没有父目录那么不进行任何操作。
   */
  public static void createParentDirs(File file) throws IOException {
    Preconditions.checkNotNull(file);
    // Canonicalizing first resolves relative names and .. segments, so a bare file name still
    // finds its real parent directory.
    File parent = file.getCanonicalFile().getParentFile();
    if (parent == null) {
      return;
    }
    // The result of mkdirs is ignored and isDirectory is checked instead, because mkdirs also
    // returns false when the directory already exists.
    parent.mkdirs();
    if (!parent.isDirectory()) {
      throw new IOException("Unable to create parent directories of " + file);
    }
  }

  public static void deleteRecursively(File rootFile) {
    deleteRecursively(rootFile, MAX_DEPTH);
  }

  /**
   * @param rootFile 根文件
   * @param maxDepth 最大枚举深度，如果要删除的文件个数比较多需要自己指定
   */
  public static void deleteRecursively(File rootFile, @IntRange(from = 1) int maxDepth) {
    // Only regular files are deleted; directories are visited but left in place.
    traverse(rootFile, 0, maxDepth, new PairConsumer<Integer, File>() {
      @Override
      public void accept(Integer first, File file) {
        if (file.isFile()) {
          file.delete();
        }
      }
    });
  }

  @VisibleForTesting
  static void traverse(File file, int depth, int maxDepth, PairConsumer<Integer, File> consumer) {
    // The depth check runs first, so nothing beyond maxDepth is passed to the consumer or listed;
    // for example, maxDepth 1 reaches the root and its direct children.
    if (depth > maxDepth) {
      return;
    }
    if (!file.exists()) {
      return;
    }

    consumer.accept(depth, file);
    if (file.isDirectory()) {
      // listFiles returns null on an I/O error or when access is denied, and such directories are
      // skipped.
      File[] files = file.listFiles();
      if (files != null) {
        for (File subFile : files) {
          traverse(subFile, depth + 1, maxDepth, consumer);
        }
      }
    }
  }

  private static void writeChars(CharSequence cs, File file,
                                 boolean append, Charset charset) throws IOException {
    Writer writer = null;
    try {
      writer = newWriter(file, append, charset);

      // Characters are gathered into a 2048-char array; when it is full, the batch is written and
      // the current character starts the next one, so 5000 characters are written as 2048, 2048
      // and 904.
      int segmentSize = 2048;
      char[] chars = new char[segmentSize];
      int segmentIndex = 0;

      for (int i = 0; i < cs.length(); i++) {
        char charAt = cs.charAt(i);
        if (segmentIndex < segmentSize) {
          chars[segmentIndex] = charAt;
          segmentIndex++;
        } else {
          writer.write(chars, 0, segmentIndex);
          chars[0] = charAt;
          segmentIndex = 1;
        }
      }

      if (segmentIndex > 0) {
        writer.write(chars, 0, segmentIndex);
      }
      writer.flush();
    } finally {
      IoUtils.closeQuietly(writer);
    }
  }

  /** Lower-case MD5 hex of the file's bytes; "" when it can't be read. */
  public static String getFileMd5(String path) {
    try {
      byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(readBytes(new File(path)));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        // %02x on a signed byte prints its two low hex digits, so byte -1 becomes ff.
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (Exception e) {
      return "";
    }
  }

  public static boolean isFileExists(String path) {
    return path != null && new File(path).exists();
  }

  public static android.net.Uri getUri(File file) {
    return android.net.Uri.fromFile(file);
  }

  public static String getExtension(String fullName) {
    Preconditions.checkNotNull(fullName);
    // Only the last path segment is examined, so a dot in a directory name is ignored; dir.v1/file
    // gives an empty extension and archive.tar.gz gives gz.
    String fileName = new File(fullName).getName();
    int dotIndex = fileName.lastIndexOf('.');
    return (dotIndex == -1) ? "" : fileName.substring(dotIndex + 1);
  }

  public static String getBaseName(String fullName) {
    Preconditions.checkNotNull(fullName);
    String fileName = new File(fullName).getName();
    int dotIndex = fileName.lastIndexOf('.');
    // Cuts at the last dot, so archive.tar.gz gives archive.tar.
    return (dotIndex == -1) ? fileName : fileName.substring(0, dotIndex);
  }

  /**
   * 获取文件或者文件夹的大小
   */
  public static long sizeOf(File file) {
    if (!file.exists()) {
      return 0L;
    }
    if (file.isDirectory()) {
      // An anonymous callback cannot assign a captured local, so the running total lives in a
      // holder; only file lengths are added, and directories count as zero.
      ValueHolder<Long> size = ValueHolder.of(0L);
      traverse(file, 0, MAX_DEPTH, new PairConsumer<Integer, File>() {
        @Override
        public void accept(Integer first, File child) {
          if (child.isFile()) {
            size.set(size.get() + child.length());
          }
        }
      });
      return size.get();
    }
    return file.length();
  }

  public static String formatSize(@IntRange(from = 0) long bytes) {
    Preconditions.checkArgument(bytes >= 0);
    // The thresholds are strict, so exactly 1024 bytes prints 1024B and 1536 bytes prints 1.50K;
    // Locale.US keeps the decimal point a dot.
    if (bytes > 1073741824) {
      return String.format(Locale.US, "%.2fG", bytes / (1024.0 * 1024.0 * 1024));
    } else if (bytes > 1048576) {
      return String.format(Locale.US, "%.2fM", bytes / (1024.0 * 1024.0));
    } else if (bytes > 1024) {
      return String.format(Locale.US, "%.2fK", bytes / 1024.0);
    } else {
      return String.format(Locale.US, "%dB", bytes);
    }
  }

  public static String formatFileSize(File file) {
    return formatSize(sizeOf(file));
  }

  @Deprecated
  public static boolean hasFreeSpace(int neededMemory) {
    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      return false;
    }
    String memoryPath = Environment.getExternalStorageDirectory().getPath();
    StatFs statFs = new StatFs(memoryPath);
    long blockSize = statFs.getBlockSize();
    long availableBlocks = statFs.getAvailableBlocks();
    // Free space is the block size times the available blocks, truncated to whole megabytes, and
    // it must strictly exceed neededMemory, so neededMemory is compared in megabytes.
    long availableMemory = (blockSize * availableBlocks) / 1024 / 1024;
    return availableMemory > neededMemory;
  }

}
