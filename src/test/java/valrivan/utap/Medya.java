package valrivan.utap;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/**
 * The device's media store, a part of the host that Robolectric leaves out: the images it lists, and the scan that
 * Android runs on a camera intent's file output (it hands the file back as it is).
 */
public class Medya extends ContentProvider {
    public static String[] resimler = new String[0];

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] kolonlar, String secim, String[] arg, String sira) {
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (String yol : resimler) {
            c.addRow(new Object[]{yol});
        }
        return c;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle sonuc = new Bundle();
        sonuc.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
        return sonuc;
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
    public int delete(Uri uri, String s, String[] a) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String s, String[] a) {
        return 0;
    }
}
