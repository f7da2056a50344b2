/*
 * Converts between the ways the app refers to a picture, and decodes or encodes it. Paths come
 * straight from a file uri or from the media store's data column. decodeUri reads a picture twice:
 * first its size, then its pixels at a power-of-two sample. The base64 methods return text without
 * line breaks.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Pictures the user takes or picks: their file paths and content uris, decoding within a size, and
 * base64 text for upload.
 */
public class ImageUtils {

    /** The file path of a file or media content uri, null when it has none. */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A uri with no scheme, or with the file scheme, already holds the path.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the provider for the data column; a missing row, or a provider that rejects the
        // column, ends in null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // a provider without a data column
        }
        return null;
    }

    /** The picture's path on versions before 7.0, where a gallery may answer with a document uri. */
    public static String handleImageOnKitKat(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri) && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A media documents id has the form type:number, so image:42 gives 42, which is
            // appended to the external images uri.
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return getRealFilePath(context, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id)));
        }
        return getRealFilePath(context, uri);
    }

    /** The media content uri of a picture file, adding the file to the media store if it is not there. */
    public static Uri getImageContentUri(Context context, File file) {
        // Looks the file up by its absolute path in the data column; a match gives the uri built
        // from its _ID.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{file.getAbsolutePath()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // When no match is found, a new row holding only the path is inserted, and the uri the
        // resolver returns is given back.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The picture at the uri, scaled down by powers of two to fit within maxWidth by maxHeight; null when it can't be read. */
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size into outWidth and outHeight, so no pixels are
            // allocated.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles sample while halving once more still reaches a limit on either side. With
            // 4000x3000 and limits of 1280, 4000/2 = 2000 >= 1280 gives 2; then 4000/4 = 1000 and
            // 3000/4 = 750 stop the loop, so the picture decodes at 2000x1500. Both limits must be
            // positive.
            while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The stream is opened again because the first pass consumed it.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The picture as JPEG in base64, "" when there is none. */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the text on one line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The file's bytes in base64. */
    public static String file2Base64(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end, which stops the loop; the whole file is held in memory.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
