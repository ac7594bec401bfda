package com.yanzhenjie.media;

import android.net.Uri;

/**
 * <p>多媒体扫描监听器。</p>
 */
public interface ScanListener {

    /**
     * 一个文件扫描完成。
     */
    void onFileScanned(String path, Uri uri);

    /**
     * 全部文件扫描完成。
     */
    void onAllScanned(String[] filePaths);
}
