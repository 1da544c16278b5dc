/*
 * Keeps a SQLite file named super.db holding a tbl_notification table; creation and every upgrade
 * run the same CREATE TABLE IF NOT EXISTS, so an existing table and its rows are left unchanged.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabaseHelper extends SQLiteOpenHelper {
   private final String createTableSql = "create table if not exists tbl_notification(id INTEGER PRIMARY KEY AUTOINCREMENT,message varchar(200) not null,title varchar(40) not null ,flag INTEGER DEFAULT 0 not null,notification_dt DATETIME DEFAULT CURRENT_TIMESTAMP, image_path varchar(200))";
   String databaseName = "AppDatabaseV1";

   public AppDatabaseHelper(Context context, int version) {
      super(context, "super.db", null, version);
      // getReadableDatabase opens or creates the file first; the explicit onUpgrade then re-runs
      // the idempotent create, so the table exists right after construction.
      this.onUpgrade(this.getReadableDatabase(), 1, version);
   }

   public void onCreate(SQLiteDatabase database) {
      database.execSQL("create table if not exists tbl_notification(id INTEGER PRIMARY KEY AUTOINCREMENT,message varchar(200) not null,title varchar(40) not null ,flag INTEGER DEFAULT 0 not null,notification_dt DATETIME DEFAULT CURRENT_TIMESTAMP, image_path varchar(200))");
   }

   public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      this.onCreate(database);
   }
}
