/*
 * Wraps blankj's FileUtils as static helpers with no state of their own. This class has the same
 * simple name as the library's, so every call spells out the library's full package; a plain
 * FileUtils call here would resolve to this class. Most methods forward their arguments unchanged,
 * several are aliases (exists, ensureDir, deleteDir, copyDir and copyFile), and only
 * createOrExistsFile and getUrlFileName add logic.
 */
package utils;

import android.net.Uri;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/** File helpers, on blankj's FileUtils. */
public final class FileUtils {

    /**
     * Private so that the class is never instantiated; everything is reached statically.
     */
    private FileUtils() {
    }

    public static File getFileByPath(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileByPath(path);
    }

    public static boolean isFileExists(String path) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(path);
    }

    public static boolean isFileExists(File file) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(file);
    }

    public static boolean exists(String path) {
        return isFileExists(path);
    }

    public static boolean createOrExistsDir(String path) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(path);
    }

    public static boolean createOrExistsDir(File dir) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(dir);
    }

    public static boolean ensureDir(String path) {
        return createOrExistsDir(path);
    }

    public static boolean ensureDir(File dir) {
        return createOrExistsDir(dir);
    }

    /** The file at the path, created (with its parent directories) when missing; null when it cannot be. */
    public static File createOrExistsFile(String path) {
        // The library reports only success, so the File is built from the same path afterwards;
        // callers test for null instead of a boolean.
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(path) ? new File(path) : null;
    }

    public static boolean delete(String path) {
        return com.blankj.utilcode.util.FileUtils.delete(path);
    }

    public static boolean delete(File file) {
        return com.blankj.utilcode.util.FileUtils.delete(file);
    }

    public static boolean deleteDir(File dir) {
        // No check that the argument is a directory: this goes to the same delete as a plain file.
        return delete(dir);
    }

    public static boolean deleteFilesInDir(File dir) {
        return com.blankj.utilcode.util.FileUtils.deleteFilesInDir(dir);
    }

    /**
     * Overload that only forwards to the filtered variant, so both names behave identically.
     */
    public static boolean deleteFilesInDir(File dir, FileFilter filter) {
        return deleteFilesInDirWithFilter(dir, filter);
    }

    public static boolean deleteFilesInDirWithFilter(File dir, FileFilter filter) {
        return com.blankj.utilcode.util.FileUtils.deleteFilesInDirWithFilter(dir, filter);
    }

    public static List<File> listFilesInDirWithFilter(String dirPath, FileFilter filter, boolean recursive) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDirWithFilter(dirPath, filter, recursive);
    }

    public static List<File> listFilesInDirWithFilter(File dir, FileFilter filter, boolean recursive) {
        return com.blankj.utilcode.util.FileUtils.listFilesInDirWithFilter(dir, filter, recursive);
    }

    public static boolean copyDir(File src, File dest) {
        // Same library call as copyFile, so the alias chosen does not change what is copied.
        return com.blankj.utilcode.util.FileUtils.copy(src, dest);
    }

    public static boolean copyFile(File src, File dest) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest);
    }

    public static boolean copyDir(File src, File dest, com.blankj.utilcode.util.FileUtils.OnReplaceListener listener) {
        // The replace listener is handed to the library unchanged; this class never calls it.
        return com.blankj.utilcode.util.FileUtils.copy(src, dest, listener);
    }

    public static boolean copyFile(File src, File dest, com.blankj.utilcode.util.FileUtils.OnReplaceListener listener) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest, listener);
    }

    /** Total size in bytes of the files in the directory. */
    public static long getDirLength(File dir) {
        return com.blankj.utilcode.util.FileUtils.getLength(dir);
    }

    public static String getFileName(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileName(path);
    }

    public static String getFileNameNoExtension(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(path);
    }

    /** The last path segment of a url (or path), without its query. */
    public static String getUrlFileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        // getLastPathSegment is null when the uri has no path segments; the plain path-based name
        // is used in that case.
        return name != null ? name : getFileName(url);
    }

    /** MD5 of the file's content, as hex. */
    public static String getMd5(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileMD5ToString(path);
    }
}
