/*
 * Static helpers for file sizes and deletion. They format byte counts for people to read, walk
 * directory trees recursively to sum sizes or remove files, and rename a file while reporting
 * success as a boolean.
 */
package com.telvorix.mymemoir.utils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class FileUtil {
    public static String FormatSize(long size) {
        NumberFormat df = new DecimalFormat("#.00");
        String result;
        // Zero is handled on its own because the "#.00" pattern would print ".00". Other values
        // keep two decimals: 512 gives "512.00B", and 1536 bytes gives 1.5 K, printed as "1.50K".
        if (size == 0) result = size + "B";
        else if (size < 1024) result = df.format((double) size) + "B";
        else if (size < 1024 * 1024) result = df.format(size / 1024.0) + "K";
        else if (size < 1024 * 1024 * 1024) result = df.format(size / 1024.0 / 1024.0) + "M";
        else result = df.format(size / 1024.0 / 1024.0 / 1024.0) + "G";
        return result;
    }

    /**
     * 删除文件
     *
     * @param dir
     * @throws Exception
     */
    public static void deleteFile(File dir) throws Exception {
        // Only files are deleted. Directories at every depth are emptied of files but are not
        // removed themselves, and a false result from delete is ignored.
        if (dir.isFile()) {
            dir.delete();
        } else {
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteFile(file);
                } else {
                    file.delete();
                }
            }
        }
    }

    /**
     * 文件夹大小
     *
     * @param dir
     * @return
     */
    public static long getDirSize(File dir) {
        // A plain file counts as 0, as does a path that is not a directory. A null listing ends
        // that branch with the sum so far, which is 0.
        if (!dir.isDirectory()) {
            return 0;
        }
        long sum = 0;
        //获取文件
        File[] files = dir.listFiles();
        if (files == null) {
            return sum;
        }
        for (File file : files) {
            sum += file.isDirectory() ? getDirSize(file) : file.length();
        }
        return sum;
    }

    public static double getFileSizeMB(String path) {
        File file = new File(path);
        if (file.exists()) {
            // Converts bytes to mebibytes: 1572864 bytes gives 1.5. A missing file gives 0.
            return file.length() / 1024.0 / 1024.0;
        }
        return 0;
    }

    public static boolean renameFile(String sourcePath, String destPath) {
        return new File(sourcePath).renameTo(new File(destPath));
    }
}
