// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: the file printer (see
// com.yl.lib.sentry.hook.c_2). It keeps each reported call and, on flush, appends the
// calls not yet written to its file, one tab-separated row each (title, message, stack, time).
package com.yl.lib.sentry.hook.printer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFilePrinter implements BasePrinter {

    /** The result file's path. */
    public final String a;

    private final List<PrivacyFunBean> pending = new ArrayList<>();

    protected BaseFilePrinter(String filePath) {
        this.a = filePath;
    }

    @Override
    public void a(String title, String message, String stack) {
        synchronized (pending) {
            pending.add(new PrivacyFunBean(title, message, stack));
        }
    }

    public void flush() throws IOException {
        List<PrivacyFunBean> rows;
        synchronized (pending) {
            rows = new ArrayList<>(pending);
            pending.clear();
        }
        if (rows.isEmpty()) {
            return;
        }
        File file = new File(a);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            for (PrivacyFunBean row : rows) {
                out.write(clean(row.b) + '\t' + clean(row.c) + '\t' + clean(row.a()) + '\t' + row.e + '\n');
            }
        }
    }

    private static String clean(String s) {
        return s == null ? "" : s.replace('\t', ' ').replace('\n', ' ');
    }
}
