/*
 * Keeps its rows in memory only, in one table whatever collection the Uri names, so every Uri
 * shares one run of ids. Unlike the system's media store, update and delete change nothing and
 * answer 0, and getType answers image/jpeg for every Uri. A query ignores sortOrder and any
 * selection other than "_data=?", and any column asked for other than _id and _data comes back
 * null.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Stand-in for the phone's media store (the system's MediaStore provider, a part of the device
 * that Robolectric lacks), which Phone registers for the start and the tests: an inserted image
 * row gets a file in the phone's Pictures folder (or the _data it is given), the row's Uri opens
 * that file as a stream to write or read, and a query answers the rows' _id and _data (all rows,
 * the row of the Uri, or those whose _data equals the argument of a "_data=?" selection).
 */
public class MediaStoreProvider extends ContentProvider {
    private final Map<Long, String> rows = new LinkedHashMap<>();
    private long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = ++lastId;
        String data = values == null ? null : values.getAsString(MediaStore.MediaColumns.DATA);
        if (data == null) {
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            pictures.mkdirs();
            data = new File(pictures, "IMG_" + id + ".jpg").getAbsolutePath();
        }
        rows.put(id, data);
        // The row's file opens as a stream (Robolectric's file descriptors can't be closed here).
        File file = new File(data);
        Uri row = ContentUris.withAppendedId(uri, id);
        ShadowContentResolver resolver = Shadows.shadowOf(getContext().getContentResolver());
        resolver.registerOutputStreamSupplier(row, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        resolver.registerInputStreamSupplier(row, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return row;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        long only = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+") ? ContentUris.parseId(uri) : -1;
        boolean byData = (MediaStore.MediaColumns.DATA + "=?").equals(selection) && selectionArgs != null;
        for (Map.Entry<Long, String> row : rows.entrySet()) {
            if ((only < 0 || row.getKey() == only) && (!byData || row.getValue().equals(selectionArgs[0]))) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = MediaStore.MediaColumns._ID.equals(columns[i]) ? row.getKey()
                            : MediaStore.MediaColumns.DATA.equals(columns[i]) ? row.getValue() : null;
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
