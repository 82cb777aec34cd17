/*
 * Looks up the "_data" column of the first row that a content resolver query returns for a Uri,
 * with optional selection filtering. It yields null when the query gives no cursor or no rows, and
 * the cursor is closed either way.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class FilePathResolver {

  public static String getDataColumn(Context context, Uri uri, String selection,
      String[] selectionArgs) {
    Cursor cursor = null;
    final String column = "_data";
    final String[] projection = { "_data" };
    try {
      cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
      if (cursor != null && cursor.moveToFirst()) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.getString(index);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return null;
  }
}
