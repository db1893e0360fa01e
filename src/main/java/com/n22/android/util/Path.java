/*
 * Builds directory paths under a settable storage root in two forms: plain filesystem paths, and
 * "file:"-prefixed paths for H5 pages. Every getter goes through getPath, which falls back to a
 * built-in root when the stored root is empty, creates the directory on disk if missing, and
 * returns the joined string. Roots are shared static fields, so a setter changes what every later
 * getter returns.
 */
package com.n22.android.util;

import java.io.File;

/**
 * 路径管理
 */
public class Path {
    static String rootPath = "/data/data/com.example.insurance/files/hdprd/";
    static String h5rootPath = "file:/data/data/com.example.insurance/files/hdprd/";


    public static void setRootPath(String rootPath) {
        Path.rootPath = rootPath;
    }

    public static String getRootPath() {
        return getPath(rootPath, null, 1);
    }

    public static void setH5rootPath(String h5rootPath) {
        Path.h5rootPath = h5rootPath;
    }

    public static String getH5rootPath() {
        return getPath(h5rootPath, null, 2);
    }


    /**
     * 签名目录路径（绝对路径）
     */
    public static String getCaSignature() {
        return getPath(rootPath, "signature/", 1);
    }

    /**
     * 签名目录路径（H5使用，带file:前缀）
     */
    public static String getH5CaSignature() {
        return getPath(h5rootPath, "signature/", 2);
    }

    /**
     * 照片目录路径（绝对路径）
     */
    public static String getCaPhoto() {
        return getPath(rootPath, "photo/", 1);
    }

    /**
     * 照片目录路径（H5使用，带file:前缀）
     */
    public static String getH5CaPhoto() {
        return getPath(h5rootPath, "photo/", 2);
    }

    /**
     * 拼接路径并在目录不存在时创建；path为空时按type使用默认根路径（1为绝对路径，其他为file:路径）
     */
    public static String getPath(String path, String subPath, int type) {
        if (CheckUtil.isEmpty(path)) {
            // Only type 1 gets the plain default; any other type gets the "file:" form.
            if (type == 1) {
                path = "/data/data/com.example.insurance/files/hdprd/";
            }
            else {
                path = "file:/data/data/com.example.insurance/files/hdprd/";
            }
        }
        if (CheckUtil.isEmpty(subPath)) {
            File f = new File(path.replace("file:", ""));
            if (!f.exists()) {
                f.mkdirs();
            }
        }
        else {
            // The "file:" prefix is removed only for the disk check, so getH5CaPhoto creates
            // ".../hdprd/photo/" yet returns "file:.../hdprd/photo/".
            File f = new File(path.replace("file:", "") + subPath);
            if (!f.exists()) {
                f.mkdirs();
            }
            // No separator is inserted, so the root must end with "/".
            path = path + subPath;
        }
        return path;
    }


}
