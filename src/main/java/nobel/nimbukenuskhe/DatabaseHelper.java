/*
 * Installs a prebuilt SQLite database from the app's assets and serves read and update queries on
 * its category and methods tables. Callers first run copyIfMissing, which copies the asset to
 * dbPath only if no file is there. Then openDatabase puts a handle in the database field, which
 * every query and update method uses. Text columns are stored as repeatedly Base64-encoded
 * strings, and decodeText unwraps them before they reach Item objects. close releases both that
 * handle and the helper's own.
 */
package nobel.nimbukenuskhe;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import app.util.LogUtils;
import adapter.SubIndexAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Set only by openDatabase. It stays null if SubIndexAdapter.isReady() returned false, so
     * openDatabase must succeed before any query method runs.
     */
    SQLiteDatabase database;
    /**
     * Each list-returning method replaces this with a new list and returns that same object, so it
     * holds only the latest result.
     */
    ArrayList<Item> categories;

    private String dbDirectory = "";
    String dbPath = "";
    Context context;

    public DatabaseHelper(Context c) {
        // Version 1 is compared with the version stored in the file; onUpgrade runs only when this
        // number is higher.
        super(c, "nimbu", null, 1);
        context = c;
        // The asset copy writes to dbPath, which is the file named "nimbu" in the databases folder
        // under the app's data directory.
        dbDirectory = c.getApplicationInfo().dataDir + "/databases/";
        dbPath = dbDirectory + "nimbu";
    }

    /**
     * Left empty because the tables come from the copied asset rather than from SQL here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The whole file is replaced with the asset instead of migrating rows, so fav flags set in
        // the old file are dropped. Nothing happens if the file is already gone.
        if (oldVersion < newVersion) {
            File f = new File(dbPath);
            if (f.exists()) {
                f.delete();
                try {
                    // With the file deleted, copyIfMissing sees no database and copies the asset
                    // again; a failure is only printed.
                    copyIfMissing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void copyDatabaseFromAssets() throws Exception {
        // Overwrites whatever is at dbPath. The nested finally blocks close the output and then
        // the input even when a read or write throws, and the exception still reaches the caller.
        InputStream mInput = context.getResources().getAssets().open("nimbu");
        try {
            OutputStream mOutput = new FileOutputStream(dbPath);
            try {
                byte[] mBuffer = new byte[1048];
                int mLength;
                // read returns -1 at the end of the stream, and the > 0 test ends the loop on that
                // value.
                while ((mLength = mInput.read(mBuffer)) > 0) {
                    mOutput.write(mBuffer, 0, mLength);
                }
                mOutput.flush();
            } finally {
                mOutput.close();
            }
        } finally {
            mInput.close();
        }
    }

    public boolean databaseExists() {
        File dbFile = new File(dbPath);
        return dbFile.exists();
    }

    public void copyIfMissing() {
        // Any existing file, even an empty or outdated one, skips the copy.
        if (!databaseExists()) {
            // Opening through the helper creates the databases folder and the file at dbPath.
            // Closing at once releases that handle before the asset bytes overwrite the file.
            this.getReadableDatabase();
            this.close();
            try {
                copyDatabaseFromAssets();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void openDatabase() {
        // When SubIndexAdapter.isReady() is false, database keeps its previous value.
        if (SubIndexAdapter.isReady()) {
            database = SQLiteDatabase.openDatabase(dbPath, null,
                    SQLiteDatabase.CREATE_IF_NECESSARY);
        }
    }

    /**
     * Closes the handle from openDatabase as well as the helper's own.
     */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    /**
     * Reads every category row in cursor order and decodes the title and image name. An empty
     * table gives an empty list. A decode failure throws out of the loop, leaving the rows read so
     * far in categories.
     */
    public ArrayList<Item> getCategories() throws Exception {
        categories = new ArrayList<Item>();
        String query = "select title, cat_id, img from category";
        Cursor cursor = database.rawQuery(query, new String[]{});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Item item = new Item();
                    item.setTitle(decodeText(cursor.getString(0)));
                    item.setCatId(cursor.getInt(1));
                    item.setImg(decodeText(cursor.getString(2)));
                    categories.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return categories;
    }

    /**
     * fav is copied as stored, as the 0 or 1 written by markMethodFav and unmarkMethodFav.
     */
    public ArrayList<Item> getMethodsByCategory(int catId) throws Exception {
        categories = new ArrayList<Item>();
        String query = "select title, fav, id from methods where cat_id = " + catId;
        Cursor cursor = database.rawQuery(query, new String[]{});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Item item = new Item();
                    item.setTitle(decodeText(cursor.getString(0)));
                    item.setFav(cursor.getInt(1));
                    item.setId(cursor.getInt(2));
                    categories.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return categories;
    }

    /**
     * Always returns a new Item. When no row has this id, the Item keeps its defaults: id 0, null
     * title and text, fav 0.
     */
    public Item getMethod(int id) throws Exception {
        Item item = new Item();
        String query = "select title, text, fav from methods where id = " + id;
        Cursor cursor = database.rawQuery(query, new String[]{});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                item.setId(id);
                item.setTitle(decodeText(cursor.getString(0)));
                item.setText(decodeText(cursor.getString(1)));
                item.setFav(cursor.getInt(2));
            }
            cursor.close();
        }
        return item;
    }

    /**
     * An id that matches no row updates nothing and raises no error.
     */
    public void markMethodFav(int id) {
        String query = "update methods set fav = 1 where id = " + id;
        database.execSQL(query);
    }

    public void unmarkMethodFav(int id) {
        String query = "update methods set fav = 0 where id = " + id;
        database.execSQL(query);
    }

    /**
     * Keyed by cat_id, the same value getCategories puts in Item.catId.
     */
    public void markCategoryFav(int id) {
        String query = "update category set fav = 1 where cat_id = " + id;
        database.execSQL(query);
    }

    public void unmarkCategoryFav(int id) {
        String query = "update category set fav = 0 where cat_id = " + id;
        database.execSQL(query);
    }

    /**
     * Only checks whether a first row exists. The result is true when at least one category has
     * fav = 1, and each outcome is logged through LogUtils.logError.
     */
    public boolean hasFavCategory() {
        String query = "select fav from category where fav = 1";
        Cursor cursor = database.rawQuery(query, new String[]{});

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                cursor.close();
                LogUtils.logError("checkFavCategory", ">>>>> " + "true");
                return true;
            } else {
                cursor.close();
                LogUtils.logError("checkFavCategory", ">>>>> " + "false");
                return false;
            }
        } else {
            LogUtils.logError("checkFavCategory", ">>>>> " + "false");
            return false;
        }
    }

    /**
     * Same existence check as hasFavCategory, limited to the methods of catId.
     */
    public boolean hasFavMethods(int catId) {
        String query = "select fav from methods where fav = 1 and cat_id = " + catId;
        Cursor cursor = database.rawQuery(query, new String[]{});

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                cursor.close();
                LogUtils.logError("checkFavItems", ">>>>> " + "true");
                return true;
            } else {
                cursor.close();
                LogUtils.logError("checkFavItems", ">>>>> " + "false");
                return false;
            }
        } else {
            LogUtils.logError("checkFavItems", ">>>>> " + "false");
            return false;
        }
    }

    /**
     * Returns the ids in cursor order, or an empty list when the category has no favorites.
     */
    public ArrayList<Integer> getFavMethodIds(int catId) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        String query = "select id from methods where fav = 1 and cat_id = " + catId;
        Cursor cursor = database.rawQuery(query, new String[]{});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ids.add(cursor.getInt(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return ids;
    }

    public ArrayList<Integer> getMethodIds(int catId) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        String query = "select id from methods where cat_id = " + catId;
        Cursor cursor = database.rawQuery(query, new String[]{});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ids.add(cursor.getInt(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return ids;
    }

    /**
     * Builds Items the same way as getCategories, but only for rows with fav = 1.
     */
    public ArrayList<Item> getFavCategories() throws Exception {
        categories = new ArrayList<Item>();
        String query = "select title, cat_id, img from category where fav = 1";
        Cursor cursor = database.rawQuery(query, new String[]{});

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Item item = new Item();
                    item.setTitle(decodeText(cursor.getString(0)));
                    item.setCatId(cursor.getInt(1));
                    item.setImg(decodeText(cursor.getString(2)));
                    categories.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return categories;
    }

    public ArrayList<Item> getFavMethodsByCategory(int catId) throws Exception {
        categories = new ArrayList<Item>();
        String query = "select title, fav, id from methods where cat_id = " +
                catId + " and fav = 1";
        Cursor cursor = database.rawQuery(query, new String[]{});

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Item item = new Item();
                    item.setTitle(decodeText(cursor.getString(0)));
                    item.setFav(cursor.getInt(1));
                    item.setId(cursor.getInt(2));
                    categories.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return categories;
    }

    /**
     * Runs four Base64 decoding rounds (i = 0 through 3) and reads each round's bytes as UTF-8, so
     * a stored value must be Base64 text nested four deep. A round whose input is not valid Base64
     * throws from Base64.decode.
     */
    public String decodeText(String text) throws Exception {
        String decoded = text;
        for (int i = 0; i <= 3; i++) {
            byte[] data = Base64.decode(decoded, Base64.DEFAULT);
            decoded = new String(data, "UTF-8");
        }
        return decoded;
    }
}
