// Stand-in for Firebase's init provider: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/** Created by the system at process start; initializes {@link FirebaseApp}. Serves no data. */
public class FirebaseInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        FirebaseApp.initializeApp(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
