/*
 * Checks that MediaScanner sends each given file to the provider registered as "media" and reports
 * each file with the uri that provider returned. It then checks that the whole array is reported
 * exactly once, and that scanning an empty array leaves the scanner idle. The stub provider
 * numbers its uris in call order, so the expected uris pin down the order in which the files were
 * scanned.
 */
package com.branovia.xigua;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.yanzhenjie.media.MediaScanner;
import com.yanzhenjie.media.ScanListener;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** MediaScanner scans the given files, reports each one and then all of them; an empty list frees it. */
public class MediaScannerTest extends AppTestCase {

    /** The device's media provider: each scanned file gets the next content uri. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Number for the next uri, starting at 1 and incremented after each successful scan; it
         * lives on the provider instance, so all scans through it share one count.
         */
        private int next = 1;

        @Override
        public synchronized Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Only a "scan_file" call for an existing regular file gets a uri; any other method,
            // or a missing path, returns an empty Bundle with no EXTRA_STREAM.
            if ("scan_file".equals(method) && new File(arg).isFile()) {
                out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/" + next++));
            }
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void scansEachGivenFileThenReportsAll() throws Exception {
        // Registers the stub under the authority "media" before the scanner is built.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        File dir = MyApp.getInstance().getCacheDir();
        String[] paths = {new File(dir, "a.jpg").getPath(), new File(dir, "b.png").getPath()};
        // The files must exist for the stub's isFile check; createNewFile returns false if a file
        // is left over, which fails the test early.
        for (String p : paths) assertTrue(new File(p).createNewFile());
        final List<String> scanned = new ArrayList<>();
        final List<String[]> all = new ArrayList<>();
        // Counts down only in onAllScanned, so the wait below ends once the full array has been
        // reported.
        final CountDownLatch done = new CountDownLatch(1);
        MediaScanner scanner = new MediaScanner(MyApp.getInstance(), new ScanListener() {
            @Override public void onFileScanned(String path, Uri uri) {
                scanned.add(path + " " + uri);
            }

            @Override public void onAllScanned(String[] filePaths) {
                all.add(filePaths);
                done.countDown();
            }
        });
        // If this empty call reported onAllScanned, the list would end with two entries and the
        // size check of one would fail.
        scanner.scanFiles(new String[0]);
        assertFalse(scanner.isScanning());
        scanner.scanFiles(paths);
        // Waits up to 5 seconds; await returns false on timeout, which fails here.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // a.jpg is scanned first and gets /1, b.png gets /2, matching the order of the given
        // paths.
        assertEquals(Arrays.asList(paths[0] + " content://media/external/file/1",
                paths[1] + " content://media/external/file/2"), scanned);
        assertEquals(1, all.size());
        assertArrayEquals(paths, all.get(0));
        assertFalse(scanner.isScanning());
    }
}
