// Stand-in for Google Play services' downloadable-font provider (authority com.google.android.gms.fonts, package com.google.android.gms): not served by any registry.
package com.google.android.gms.fonts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stubserver.ApiServer;

/**
 * Answers FontsContract's query ("query = ?" with "name=<family>&weight=<w>&italic=<0..1>&width=<w>")
 * with one font: the variant's file that the API stand-in serves at fonts/<family>/<variant>.ttf
 * (the server found through the system property api.googlefonts.url), kept in the cache folder and
 * opened through content://com.google.android.gms.fonts/file/<id>. A family or variant that the
 * server lacks answers result code 1 (font not found).
 */
public class FontsProvider extends ContentProvider {

  private static final String[] COLUMNS = {"_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"};

  private final List<File> files = new ArrayList<>();

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    Map<String, String> q = new HashMap<>();
    for (String pair : selectionArgs[0].split("&")) q.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
    int weight = Integer.parseInt(q.getOrDefault("weight", "400"));
    boolean italic = Float.parseFloat(q.getOrDefault("italic", "0")) > 0;
    String variant = weight == 400 ? (italic ? "italic" : "regular") : weight + (italic ? "italic" : "");
    String family = ApiServer.slug(q.getOrDefault("name", ""));
    MatrixCursor cursor = new MatrixCursor(COLUMNS);
    File file = new File(getContext().getCacheDir(), "gms-fonts/" + family + "/" + variant + ".ttf");
    if (!file.isFile() && !download("../../fonts/" + family + "/" + variant + ".ttf", file)) {
      cursor.addRow(new Object[] {0, 0, 0, null, weight, italic ? 1 : 0, 1});
      return cursor;
    }
    int id;
    synchronized (files) {
      id = files.indexOf(file);
      if (id < 0) {
        id = files.size();
        files.add(file);
      }
    }
    cursor.addRow(new Object[] {id, id, 0, null, weight, italic ? 1 : 0, 0});
    return cursor;
  }

  /** Fetches a path relative to the Google Fonts base URL into the file; false when the server has none. */
  private static boolean download(String path, File file) {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(new URL(System.getProperty("api.googlefonts.url")), path).openConnection();
      if (connection.getResponseCode() != 200) return false;
      File part = new File(file.getPath() + ".part");
      part.getParentFile().mkdirs();
      try (InputStream in = connection.getInputStream()) {
        Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
      Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      return true;
    } catch (IOException | RuntimeException e) {
      return false;
    }
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    long id = ContentUris.parseId(uri);
    synchronized (files) {
      if (id < 0 || id >= files.size()) throw new FileNotFoundException(uri.toString());
      return ParcelFileDescriptor.open(files.get((int) id), ParcelFileDescriptor.MODE_READ_ONLY);
    }
  }

  @Override
  public String getType(Uri uri) {
    return "font/ttf";
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
