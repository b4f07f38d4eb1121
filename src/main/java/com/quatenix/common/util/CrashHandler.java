package com.quatenix.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.Properties;

/**
 * The app's handler of uncaught exceptions: writes the device information and the stack trace to a
 * file under the app's files/crash folder, then hands the exception on to the handler it replaced.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    public static synchronized CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    /** Installs this handler once; later calls only keep the context. */
    public void init(Context context) {
        this.context = context;
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            save(ex);
        } catch (Exception e) {
            DLog.error("CrashHandler", e);
        }
        if (previous != null)
            previous.uncaughtException(thread, ex);
    }

    /** The file written, or null without a context. */
    File save(Throwable ex) throws Exception {
        if (context == null)
            return null;
        StringBuilder sb = new StringBuilder();
        Properties info = CommTool.collectDeviceInfo(context);
        for (Map.Entry<Object, Object> e : info.entrySet())
            sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        sb.append(trace);
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        File file = new File(dir, "crash-" + System.currentTimeMillis() + ".log");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(sb.toString().getBytes("UTF-8"));
        }
        return file;
    }
}
