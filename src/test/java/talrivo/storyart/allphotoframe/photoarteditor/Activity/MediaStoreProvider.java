/*
 * Registered for MediaStore.AUTHORITY by install, which sets up a new instance, so every call
 * starts with no rows. Inserted rows are kept in memory. A query copies and sorts them by the
 * column in sortOrder, then returns only the projected columns; a row's file is found by the id at
 * the end of its Uri.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * MediaStore under Robolectric (it has none): keeps the inserted rows, answers a query in its
 * sort order and stores a row's bytes in a file of the cache folder.
 */
public class MediaStoreProvider extends ContentProvider {
    private final List<ContentValues> rows = new ArrayList<>();

    public static void install() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, android.provider.MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        // The id is the row's 1-based position, so the first insert returns a Uri ending in /1.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // sortOrder is read as "column" optionally followed by "DESC", as in DATE_TAKEN + " DESC",
        // which gives direction -1 and newest first; every row needs a value in that column
        // readable as a long.
        String column = sortOrder.split(" ")[0];
        int direction = sortOrder.endsWith("DESC") ? -1 : 1;
        List<ContentValues> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> direction * a.getAsLong(column).compareTo(b.getAsLong(column)));
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : sorted) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A projected column the row lacks becomes null in the cursor.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The file is tied to the row only by its id: a Uri ending in /3 maps to media_3 in the
        // cache folder.
        File file = new File(getContext().getCacheDir(), "media_" + ContentUris.parseId(uri));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
