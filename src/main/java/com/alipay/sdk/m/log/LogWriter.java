/*
 * Appends lines to one local log file whose directory, name and header are held in static fields
 * shared by every caller. setConfig must run first, because writeLines returns without writing
 * while the file name or header is empty. Each written line is the header followed by the given
 * strings, each prefixed with a comma and a space. All public write methods are synchronized on
 * the class, so writes never interleave.
 */
package com.alipay.sdk.m.log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import com.alipay.sdk.m.util.StringUtils;

public class LogWriter {
    public static String logDir = "";//本地缓存日志的目录
    public static String logFileName = "";//当前正在写入的日志文件名
    public static String header  = "";

    /**
     * 向本地日志文件写入一行日志
     */
    public static synchronized void writeLines(List<String> lines) {
        if (StringUtils.isEmpty(logFileName)) {
            return;
        }

        if (StringUtils.isEmpty(header)) {
            return;
        }

        StringBuffer sb = new StringBuffer();
        sb.append(header);

        for (String string : lines) {
            // Example: header "H" with lines [x, y] writes "H, x, y" and a newline.
            sb.append(", " + string);
        }
        sb.append("\n");

        try {
            File dirFP = new File(logDir);
            if (!dirFP.exists()) {
                dirFP.mkdirs();
            }

            File file = new File(logDir, logFileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            long fileLen = file.length(); //文件当前大小
            long contentLen = sb.length();
            FileWriter fw = null;
            // The check adds the file's length in bytes to the line's length in characters against
            // 51200: a 51000-byte file plus a 300-character line gives 51300, so the file is
            // rewritten and then holds only the new line.
            if (fileLen + contentLen <= 50 * 1024) { // 确保文件长度固定下来，最多50K
                fw = new FileWriter(file, true);  //如果没有到50K，就追加内容
            } else {
                fw = new FileWriter(file);  //如果到了50K，重新写文件
            }
            fw.write(sb.toString());
            fw.flush();
            fw.close();
        }
        catch (Exception e) {
        }
    }

    /**
     * 格式化异常的堆栈信息
     */
    public static String stackTraceToString(Throwable ex) {
        String stackTrace = "";
        if (null != ex) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            // A null throwable prints nothing, so the initial value is returned.
            ex.printStackTrace(printWriter);
            stackTrace = writer.toString();
        }
        return stackTrace;
    }

    /**
     * 设置日志信息
     */
    public static synchronized void setConfig(String logDir, String logFileName, String header) {
        LogWriter.logDir = logDir;
        LogWriter.logFileName = logFileName;
        LogWriter.header = header;
    }

    /**
     * 写入一个异常的堆栈信息
     *
     * @param th 异常对象
     */
    public static synchronized void writeThrowable(Throwable th) {
        List<String> lines = new ArrayList<String>();
        lines.add(stackTraceToString(th));
        writeLines(lines);
    }

    /**
     * Wraps the single string in a list and passes it to writeLines; the nested call re-enters the
     * class lock it already holds.
     */
    public static synchronized void writeLine(String line) {
        List<String> lines = new ArrayList<String>();
        lines.add(line);
        writeLines(lines);
    }
}
