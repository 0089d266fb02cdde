/*
 * Reports the current process name and whether a named process is in the foreground or running,
 * through an enum with no constants that serves as a static holder. The name is read once from
 * /proc/self/cmdline and cached, and a failed read leaves it null without retrying.
 * getProcessState checks the top task first, then the running process list, and returns the state
 * for the first check that matches.
 */
package com.tool.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 进程类
 * 内部没有实例
 */
public enum ProcessUtils {
  /**
   * The lone semicolon ends an empty constant list, so the enum has no instances.
   */
  ;

  private static final String LOG_TAG = "Processes";

  /**
   * 前台执行
   */
  public static final int STATE_FOREGROUND = 1;
  /**
   * 正在执行
   */
  public static final int STATE_RUNNING = 2;
  /**
   * 没有执行
   */
  public static final int STATE_NOT_RUNNING = 3;

  /**
   * The source-retained IntDef lets lint check that an int marked ProcessState is one of the three
   * constants.
   */
  @IntDef({STATE_FOREGROUND, STATE_RUNNING, STATE_NOT_RUNNING})
  @Retention(RetentionPolicy.SOURCE)
  public @interface ProcessState {
  }

  private static String processName;
  private static boolean processNameInitialized;

  /**
   * With onlyLogException true, a close failure is logged and dropped so it does not replace an
   * exception already in flight; otherwise it propagates to the caller.
   */
  private static void closeQuietly(Closeable closeable, boolean onlyLogException)
    throws IOException {
    if (closeable != null) {
      if (onlyLogException) {
        try {
          closeable.close();
        } catch (IOException e) {
          Log.e(LOG_TAG, "Hiding IOException because another is pending", e);
        }
      } else {
        closeable.close();
      }
    }
  }

  /**
   * 返回当前的进程名
   *
   * @return Name of the current process, or {@code null} if the current name cannot be found.
   */
  @Nullable
  public static synchronized String getProcessName() {
    // The flag is set before the read, so a failed read is never attempted again; synchronized
    // makes concurrent first calls perform a single read.
    if (!processNameInitialized) {
      processNameInitialized = true;
      try {
        processName = readProcessName();
      } catch (IOException ignored) {
        // 读取失败时进程名保持为 null
      }
    }
    return processName;
  }

  /**
   * 返回进程状态。
   */
  public static int getProcessState(Context context, String processName) {
    if (isForeground(context, processName)) {
      return STATE_FOREGROUND;
    }
    if (isProcessRunning(context, processName)) {
      return STATE_RUNNING;
    }
    return STATE_NOT_RUNNING;
  }

  private static int indexOf(byte[] bytes, int min, int max, byte value) {
    for (int i = 0; i < bytes.length; i++) {
      if (bytes[i] == value) {
        return i;
      }
    }
    return -1;
  }

  /**
   * 是否在前台运行。
   */
  public static boolean isForeground(Context context, String processName) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Asks for at most one task, the top one, and compares its top activity's package name with
    // the given name.
    List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
    if (tasks != null && tasks.size() > 0) {
      ActivityManager.RunningTaskInfo taskInfo = tasks.get(0);
      String packageName = taskInfo.topActivity.getPackageName();
      return processName.equals(packageName);
    }
    return false;
  }

  /**
   * 进程是否运行中
   */
  public static boolean isProcessRunning(Context context, String pkgName) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
    if (procInfos == null) {
      return false;
    }
    for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
      // TextUtils.equals treats two nulls as equal, and the first matching process ends the scan.
      if (TextUtils.equals(procInfo.processName, pkgName)) {
        return true;
      }
    }
    return false;
  }

  private static String readProcessName() throws IOException {
    // Only the first 64 bytes are read, so a longer name is cut off at 64 bytes.
    byte[] buffer = new byte[64];
    FileInputStream input = new FileInputStream("/proc/self/cmdline");
    boolean successful = false;
    try {
      int bytesRead = input.read(buffer);
      // successful is set once read returns, so a failed read leads to a close that only logs its
      // own errors, which keeps the read's IOException as the one thrown.
      successful = true;
      if (bytesRead <= 0) {
        return null;
      }
      int terminator = indexOf(buffer, 0, bytesRead, (byte) 0);
      // Cuts at the NUL found by indexOf; when none is found or it sits at index 0, every byte
      // read is used, decoded with the platform default charset.
      return new String(buffer, 0, terminator > 0 ? terminator : bytesRead);
    } finally {
      closeQuietly(input, /* onlyLogException= */ !successful);
    }
  }
}
