/*
 * Static helper that copies an InputStream into a file under external storage and reports success
 * as a boolean.
 */
package com.telrevio.healthy.common;

import android.os.Environment;

import com.telrevio.healthy.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Writes the stream to external storage + dirPath (which begins and ends with "/") + fileName,
     * creating the folders; false when that fails.
     */
    public static boolean writeInputStreamToDisk(String dirPath, String fileName, InputStream inputStream) {
        File dir = new File(Environment.getExternalStorageDirectory() + dirPath);
        // mkdirs' result is not checked; if the folder cannot be made, opening the
        // FileOutputStream throws and the method returns false.
        dir.mkdirs();
        // Try-with-resources closes the caller's stream as well as the file, on success or
        // failure, so the stream cannot be read again afterwards.
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // Copies in 4096-byte chunks: a 10000-byte stream is written as 4096, 4096 and then
            // 1808 bytes.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            LogUtil.e("FileUtils", "write " + dirPath + fileName + " failed: " + e);
            return false;
        }
    }
}
