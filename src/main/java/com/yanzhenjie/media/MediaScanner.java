/*
 * Scans a batch of files through the system media scanner. scanFiles stores the paths and
 * connects, and the connection callback asks for one scan per path. Each completion is counted
 * until the batch is done; then the connection is dropped and the listener told. Scanning is
 * measured by the connection being open, so only one batch runs at a time.
 */
package com.yanzhenjie.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * <p>多媒体扫描器。</p>
 */
public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private String[] paths;

    private int scannedCount = 0;

    private MediaScannerConnection connection;
    private ScanListener listener;

    /**
     * 构造方法。
     */
    public MediaScanner(Context context) {
        this(context, null);
    }

    /**
     * 构造方法。
     * @param listener 扫描时监听器，如果不需要传{@code null}。
     */
    public MediaScanner(Context context, ScanListener listener) {
        this.connection = new MediaScannerConnection(context.getApplicationContext(), this);
        this.listener = listener;
    }

    /**
     * 扫描单个文件。
     */
    public void scanFile(String path) {
        scanFiles(new String[] {path});
    }

    /**
     * 扫描多个文件。
     */
    public void scanFiles(String[] paths) {
        // Throws while connected. A new batch can start once the last completion has disconnected.
        if (isScanning()) throw new RuntimeException("The scanner is running.");
        this.paths = paths;
        this.connection.connect();
    }

    /**
     * 连接扫描器是否在工作，在工作中则无法使用此扫描器。
     */
    public boolean isScanning() {
        return connection.isConnected();
    }

    @Override
    public void onMediaScannerConnected() {
        if (paths != null && paths.length > 0) for (String path : paths) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(path);
            // An unknown extension yields a null type, which is passed on unchanged.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            connection.scanFile(path, mimeType);
        }
        // With nothing to scan, no completion comes to disconnect.
        if (paths == null || paths.length == 0) connection.disconnect();
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (listener != null) listener.onFileScanned(path, uri);

        this.scannedCount++;
        // Each completion counts once, duplicates included, so with 3 paths the third completion
        // disconnects. The counter is zeroed before onAllScanned.
        if (scannedCount == paths.length) {
            this.connection.disconnect();
            this.scannedCount = 0;
            if (listener != null) listener.onAllScanned(paths);
        }
    }
}
