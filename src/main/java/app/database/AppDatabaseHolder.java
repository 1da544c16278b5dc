package app.database;

import app.order.o_2;

import android.content.Context;

import com.torlaro.android.newdatabase.AppDatabase;

public class AppDatabaseHolder {
   private static AppDatabaseHolder instance;
   private Context context;
   private AppDatabase database;

   public AppDatabaseHolder(Context context) {
      this.context = context;
      // MIGRATION_2_3 is registered before the database is built.
      this.database = (AppDatabase)o_2.a(context, AppDatabase.class, "torlaro.db").a(AppDatabase.MIGRATION_2_3).b();
   }

   /**
    * This is synchronized so only one holder is ever built. The first caller's context is kept and
    * later contexts are ignored.
    */
   public static synchronized AppDatabaseHolder getInstance(Context context) {
      AppDatabaseHolder holder;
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
