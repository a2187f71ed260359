/*
 * Keeps local user records, each a code and a name, in one SQLite table. onCreate creates the
 * table the first time the database is opened. The other methods open the database, run one
 * statement and, except for deleteAll, close it. kullanici_detay looks a row up by id and returns
 * an empty map when that id is absent, so callers then get null from get.
 */
package valrivan.utap.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class Kullanicilar_Database extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "DATABASE";
    private static final String TABLE_NAME = "kullanici_database";
    private static String KAYIT_ID = "id";
    private static String KULLANICI_KODU = "kullanici_kodu";
    private static String KULLANICI_ADI = "kullanici_adi";
    public Kullanicilar_Database(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters here, because kullanici_detay reads the code and the name by
        // positions 1 and 2.
        String CREATE_KULLANICI_TABLE="CREATE TABLE " + TABLE_NAME+"("+KAYIT_ID
                +" INTEGER PRIMARY KEY AUTOINCREMENT,"+KULLANICI_KODU+" TEXT,"+KULLANICI_ADI+" TEXT)";
        db.execSQL(CREATE_KULLANICI_TABLE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
    public void kullanici_ekle(String kullanicikodu,String kullaniciadi) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KULLANICI_KODU, kullanicikodu);
        values.put(KULLANICI_ADI, kullaniciadi);
        db.insert(TABLE_NAME, null, values);
        db.close();
    }
    public HashMap<String, String> kullanici_detay(int id){
        HashMap<String,String>user=new HashMap<>();
        // For id 1 the query is SELECT * FROM kullanici_database WHERE id=1. At most one row
        // matches because id is the primary key.
        String selectQuery="SELECT * FROM "+TABLE_NAME + " WHERE id="+ id ;
       SQLiteDatabase database=this.getReadableDatabase();
        Cursor cursor =database.rawQuery(selectQuery,null);
        cursor.moveToFirst();
        if(cursor.getCount()>0){
            // The map is keyed by column name, and id is left out.
            user.put(KULLANICI_KODU,cursor.getString(1));
            user.put(KULLANICI_ADI,cursor.getString(2));
        }
        cursor.close();
        database.close();
        return user;
    }
    public ArrayList<HashMap<String, String>> kullanicilar(){
        String selectQuery="SELECT * FROM "+TABLE_NAME ;
        SQLiteDatabase database=this.getReadableDatabase();
        Cursor cursor =database.rawQuery(selectQuery,null);
        ArrayList<HashMap<String, String>> kullaniciListesi = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do{
                HashMap<String, String> kullanici = new HashMap<>();
                // Each map is keyed by column name, so it also carries id next to kullanici_kodu
                // and kullanici_adi.
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    kullanici.put(cursor.getColumnName(i), cursor.getString(i));
                }
                kullaniciListesi.add(kullanici);
            }while(cursor.moveToNext());
        }
        database.close();
        return kullaniciListesi;


    }
    public void deleteAll() {
        SQLiteDatabase db= this.getWritableDatabase();
        // Removes every row but keeps the table and, because AUTOINCREMENT is used, its id
        // counter.
        db.delete(TABLE_NAME, null, null);
    }
}
