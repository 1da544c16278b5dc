/*
 * Lazily builds one process-wide Room database with the 2-to-3 migration registered, and hands it
 * out through a synchronized singleton.
 */
package app.database;

import android.content.Context;

import androidx.room.Room;

import com.torlaro.android.newdatabase.AppDatabase;

public class AppDatabaseHolder {
   private static AppDatabaseHolder instance;
   private Context context;
   private AppDatabase database;

   public AppDatabaseHolder(Context context) {
      this.context = context;
      this.database = Room.databaseBuilder(context, AppDatabase.class, "torlaro.db").addMigrations(AppDatabase.MIGRATION_2_3).build();
   }

   public static synchronized AppDatabaseHolder getInstance(Context context) {
      AppDatabaseHolder holder;
      // Only the first caller's context is used; once the instance exists, later contexts are
      // ignored.
      if (instance == null) {
         holder = new AppDatabaseHolder(context);
         instance = holder;
      }

      holder = instance;
      return holder;
   }

   public AppDatabase getDatabase() {
      return this.database;
   }
}
