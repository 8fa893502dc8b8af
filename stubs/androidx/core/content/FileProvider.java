// Stand-in for androidx.core's FileProvider: the code calls FileProvider.getPathStrategy(...) for the app's
// own ProviderPathStrategy, which the published artifact does not expose.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import evrevel.mynameddd.livewp.ProviderPathStrategy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Serves the files under its configured roots as content://authority/root-name/path-under-root. */
public class FileProvider extends ContentProvider {
    private ProviderPathStrategy strategy;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        // The library throws SecurityException here when the provider is exported or does not
        // grant URI permissions. This stub checks neither and builds its strategy straight away.
        strategy = getPathStrategy(0, context, info.authority);
    }

    /**
     * The path strategy of the provider with this authority, read from its FILE_PROVIDER_PATHS meta-data (not
     * cached: the roots follow the context's directories); the int is unused.
     */
    public static ProviderPathStrategy getPathStrategy(int unused, Context context, String authority) {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        XmlResourceParser in = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
        if (in == null) throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
        ProviderPathStrategy strategy = new ProviderPathStrategy(authority);
        try {
            for (int type; (type = in.next()) != XmlPullParser.END_DOCUMENT; ) {
                if (type != XmlPullParser.START_TAG) continue;
                File target;
                switch (in.getName()) {
                    case "root-path": target = new File("/"); break;
                    case "files-path": target = context.getFilesDir(); break;
                    case "cache-path": target = context.getCacheDir(); break;
                    case "external-path": target = Environment.getExternalStorageDirectory(); break;
                    case "external-files-path": target = context.getExternalFilesDir(null); break;
                    case "external-cache-path": target = context.getExternalCacheDir(); break;
                    default: continue;
                }
                if (target == null) continue;
                String path = in.getAttributeValue(null, "path");
                File root = path == null ? target : new File(target, path);
                strategy.roots.put(in.getAttributeValue(null, "name"), root.getCanonicalFile());
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        } finally {
            in.close();
        }
        return strategy;
    }

    /** The file a content Uri names: its first segment is the root name, the rest the path under that root. */
    private File fileFor(Uri uri) {
        String path = uri.getEncodedPath();
        int split = path.indexOf('/', 1);
        File root = strategy.roots.get(Uri.decode(path.substring(1, split)));
        if (root == null) throw new IllegalArgumentException("Unable to find configured root for " + uri);
        File file;
        try {
            file = new File(root, Uri.decode(path.substring(split + 1))).getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + uri);
        }
        if (!ProviderPathStrategy.contains(file.getPath(), root.getPath()))
            throw new SecurityException("Resolved path jumped beyond configured root");
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        if (projection == null) projection = new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        String[] columns = new String[projection.length];
        Object[] values = new Object[projection.length];
        int count = 0;
        for (String column : projection) {
            if (OpenableColumns.DISPLAY_NAME.equals(column)) values[count] = file.getName();
            else if (OpenableColumns.SIZE.equals(column)) values[count] = file.length();
            else continue;
            columns[count++] = column;
        }
        MatrixCursor cursor = new MatrixCursor(Arrays.copyOf(columns, count), 1);
        cursor.addRow(Arrays.copyOf(values, count));
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String name = fileFor(uri).getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // This stub refuses deletes, whereas the library's FileProvider deletes the named file and
        // returns 1 if that succeeded and 0 otherwise.
        throw new UnsupportedOperationException("No external deletes");
    }
}
