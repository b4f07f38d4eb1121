/*
 * Filters ad cache files by name in one of two modes, chosen at construction. Mode 0 keeps a file
 * only if its name has exactly three underscore-separated parts, and the second and third parse as
 * epoch seconds that bracket the current time. Any other mode keeps names ending in "_cover.jpg".
 */
package com.quatenix.dormelix.module.ad.app_ad;

import java.io.File;
import java.io.FileFilter;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.text.Regex;

public final class AdCoverFileFilter implements FileFilter {
    public final int mode;

    public AdCoverFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File file) {

        switch (mode) {
            case 0: {
                // 文件名形如 xxx_开始时间_结束时间（秒），当前时间在区间内才有效
                String name = file.getName();
                boolean valid = false;
                // Limit 0 splits at every underscore and keeps empty pieces; the next block trims
                // them from the end only.
                List<String> parts = new Regex("_").split(name, 0);
                Collection trimmed;
                // 去掉末尾的空字符串
                trimmedParts: {
                    if (!parts.isEmpty()) {
                        ListIterator<String> iterator = parts.listIterator(parts.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous().length() != 0) {
                                trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                                break trimmedParts;
                            }
                        }
                    }
                    trimmed = EmptyList.INSTANCE;
                }
                String[] strArr = (String[]) trimmed.toArray(new String[0]);
                // "ad_100_200.jpg" also has three parts, but its third is "200.jpg", which
                // toLongOrNull rejects.
                if (strArr.length == 3) {
                    Long N = kotlin.text.StringsKt.toLongOrNull(strArr[1]);
                    if (N != null) {
                        long longValue = N;
                        Long N2 = kotlin.text.StringsKt.toLongOrNull(strArr[2]);
                        if (N2 != null) {
                            long longValue2 = N2;
                            long now = System.currentTimeMillis() / 1000;
                            // Both bounds are strict: a file whose start equals the current second
                            // is not yet valid, and one whose end equals it has already expired.
                            if (longValue < now && longValue2 > now) {
                                valid = true;
                            }
                        }
                    }
                }
                return valid;
            }
            default: {
                String name2 = file.getName();
                return name2.endsWith("_cover.jpg");
            }
        }
    }
}
