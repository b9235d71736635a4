/*
 * Writes a Bitmap to disk as a quality-100 JPEG and returns the written path. The target is either
 * a named file inside a folder or an exact file path. In both cases the missing parent directory
 * is created first through FileUtils.
 */
package com.hh.ggr.camera;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class ImageUtils {

    /**
     * 保存图片到文件
     *
     * @param filePath 保存的文件路径
     * @param object   需要保存的bitmap
     * @return 保存后的文件路径
     */
    public static String saveToFile(String filePath, boolean isFolder, Bitmap object, String name) throws IOException {
        File file;

        // With isFolder set, filePath names the directory and the file becomes name plus ".jpg"
        // inside it, e.g. folder "/a" and name "x" give "/a/x.jpg".
        if (isFolder) {
            File folder = new File(filePath);
            Date date = new Date();
            filePath = name + ".jpg";

            if (!folder.exists()) {
                FileUtils.getInst().mkdir(folder);
            }
            file = new File(folder, filePath);
        } else {
            file = new File(filePath);
            // Here filePath is the full target path, so it must contain a parent directory for
            // getParentFile() to be usable.
            if (!file.getParentFile().exists()) {
                FileUtils.getInst().mkdir(file.getParentFile());
            }
        }

        FileOutputStream fos = null;

        //存储Bitmap
        fos = new FileOutputStream(file);
        object.compress(Bitmap.CompressFormat.JPEG, 100, fos);

        IOUtil.closeStream(fos);
        return file.getPath();
    }
}
