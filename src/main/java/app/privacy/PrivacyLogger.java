/*
 * Formats a report of one call (a header with the thread name, a message, and a filtered call
 * stack) and hands it on to receivers. logCall builds the three strings. When c_2.b reads false,
 * it also queues them as a PrivacyFunBean in PrivacyHookRegistry.pendingCallbacks; either way, it
 * passes them to every BasePrinter in the list held by c_2.a. logCallWithDefaults turns flag bits
 * into arguments for logCall, and hasPhoneStatePermission checks READ_PHONE_STATE for the current
 * package.
 */
package app.privacy;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yl.lib.sentry.hook.c_2;
import com.yl.lib.sentry.hook.PrivacySentryBuilder;
import com.yl.lib.sentry.hook.printer.BasePrinter;
import com.yl.lib.sentry.hook.printer.PrivacyFunBean;

import app.privacy.timer.PrivacyHookRegistry;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.text.StringsKt;

public final class PrivacyLogger {

  public static void logCall(
      String channel, String message, String param, boolean isCacheValid) {
    String header = new StringBuilder().append(channel).append("-\n线程名: ")
        .append(Thread.currentThread().getName()).toString();
    StringBuilder msgBuilder = new StringBuilder();
    // A null or empty param adds no suffix; otherwise it is labelled and appended after the
    // message.
    if (param != null && param.length() > 0) {
      param = "--参数: " + param;
    } else {
      param = "";
    }

    // The cache-hit label goes first only when isCacheValid is true, e.g. "命中缓存--read--参数: x".
    msgBuilder.append((isCacheValid) ? "命中缓存--" : "").append(message)
        .append(param);
    String msg = msgBuilder.toString();

    StringBuilder stackBuilder = new StringBuilder();
    StackTraceElement[] elements = Thread.currentThread().getStackTrace();

    for (StackTraceElement stackTraceElement : elements) {
      // Frames of the stack-capture calls themselves are dropped, so the trace starts at real
      // callers.
      if (!stackTraceElement.getMethodName().equals("getThreadStackTrace")
          && !stackTraceElement.getMethodName().equals("getStackTrace")) {
        String className = stackTraceElement.getClassName();

        // Frames from classes whose names contain PrivacyProxy or PrivacySensorProxy are skipped,
        // so the trace shows the code that made the proxied call.
        if (!kotlin.text.StringsKt.contains(className, "PrivacyProxy", false) &&
            !StringsKt.contains(stackTraceElement.getClassName(),
                "PrivacySensorProxy", false)) {
          // The separator goes before every frame except the first, so frames read as "A.f() 12 <-
          // " followed by a new line and then "B.g() 40".
          if (stackBuilder.length() > 0) {
            stackBuilder.append(" <- ");
            stackBuilder.append(System.getProperty("line.separator"));
          }

          stackBuilder.append(MessageFormat.format("{0}.{1}() {2}",
              stackTraceElement.getClassName(), stackTraceElement.getMethodName(),
              stackTraceElement.getLineNumber()));
        }
      }
    }

    String stackTrace = stackBuilder.toString();

    boolean isForeground = c_2.b.get();
    if (!isForeground) {
      CopyOnWriteArrayList listeners;
      listeners = PrivacyHookRegistry.foregroundListeners;
      PrivacyFunBean callback = new PrivacyFunBean(header, msg,
          stackTrace);
      // Queued callbacks go to a CopyOnWriteArrayList, so appending here does not disturb threads
      // iterating over it.
      PrivacyHookRegistry.pendingCallbacks.add(callback);
    }

    PrivacySentryBuilder adapter = c_2.a;

    if (adapter == null) {
      adapter = null;
    }

    // With no builder, or no printer list, the report is only queued (or dropped) and nothing is
    // printed.
    if (adapter != null) {
      ArrayList printers = adapter.a;

      if (printers != null) {
        Iterator iterator = printers.iterator();

        while (iterator.hasNext()) {
          BasePrinter listener = (BasePrinter) iterator.next();

          listener.a(header, msg, stackTrace);
        }
      }
    }
  }

  public static void logCallWithDefaults(int flags, String channel, String message, String param) {
    // Bit 4 discards any param, and bit 8 marks the call as a cache miss; e.g. flags 12 give param
    // "" and isCacheValid false, while flags 0 keep param and give true.
    if ((flags & 4) != 0) {
      param = "";
    }
    boolean isCacheHit = (flags & 8) == 0;
    logCall(channel, message, param, isCacheHit);
  }

  public static boolean hasPhoneStatePermission() {
    PackageManager pm;

    Context context = c_2.a();
    if (context != null) {
      pm = context.getPackageManager();
      if (pm != null) {
        context = c_2.a();

        String name;
        resolveName:
        {
          // A missing context or package name falls back to "", and the permission is then checked
          // against that empty name.
          if (context != null) {
            name = context.getPackageName();
            if (name != null) {
              break resolveName;
            }
          }

          name = "";
        }

        // Zero is PackageManager.PERMISSION_GRANTED; any other result, or a missing context or
        // PackageManager, gives false.
        if (pm.checkPermission("android.permission.READ_PHONE_STATE", name) == 0) {
          return true;
        }
      }
    }

    return false;
  }
}
