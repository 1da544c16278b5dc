/*
 * Runs bulk deletes of players, of teams, or of one match's teams on a background thread, fetching
 * the database through AppDatabaseHolder each time and reporting to a callback. The executor has a
 * single thread, so tasks run one at a time in submission order. Callbacks fire on that worker
 * thread, not on the caller's thread.
 */
package app.database;

import android.content.Context;

import com.torlaro.android.MyApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncDeleter {
   private static final AsyncDeleter INSTANCE = new AsyncDeleter();
   private Context context;
   private ExecutorService executor;

   private AsyncDeleter() {
      this.executor = Executors.newSingleThreadExecutor();
      // The context is read once, when INSTANCE is built on first access to the class, so
      // MyApplication.appContext must be set before then.
      this.context = MyApplication.appContext;
   }

   private void runClearPlayers(AsyncDeleter.ResultCallback2 callback) {
      try {
         AppDatabaseHolder.getInstance(this.context).getDatabase().getTeamDao().deleteAllPlayers();
         // If onSuccess itself throws, the catch below also catches that and reports it through
         // onError.
         callback.onSuccess(true);
      } catch (Exception e) {
         e.printStackTrace();
         callback.onError(e);
      }

   }

   private void runClearTeams(AsyncDeleter.ResultCallback2 callback) {
      try {
         AppDatabaseHolder.getInstance(this.context).getDatabase().getTeamDao().deleteAllTeams();
         callback.onSuccess(true);
      } catch (Exception e) {
         e.printStackTrace();
         callback.onError(e);
      }

   }

   private void runDeleteMatch(String matchId, AsyncDeleter.ResultCallback2 callback) {
      try {
         AppDatabaseHolder.getInstance(this.context).getDatabase().getTeamDao().deleteTeamsByMatch(matchId);
         callback.onSuccess(true);
      } catch (Exception e) {
         e.printStackTrace();
         callback.onError(e);
      }

   }

   public static AsyncDeleter getInstance() {
      return INSTANCE;
   }

   public void clearPlayers(AsyncDeleter.ResultCallback2 callback) {
      this.executor.execute(() -> {
         this.runClearPlayers(callback);
      });
   }

   public void clearTeams(AsyncDeleter.ResultCallback2 callback) {
      this.executor.execute(() -> {
         this.runClearTeams(callback);
      });
   }

   public void deleteMatch(String matchId, AsyncDeleter.ResultCallback2 callback) {
      this.executor.execute(() -> {
         this.runDeleteMatch(matchId, callback);
      });
   }

   public interface ResultCallback2 {
      void onError(Exception exception);

      void onSuccess(Boolean result);
   }

   /**
    * Lets callers implement onResult instead; the default onSuccess forwards the same Boolean,
    * which this class always passes as true.
    */
   public interface ResultCallback extends ResultCallback2 {
      void onResult(Boolean result);

      default void onSuccess(Boolean result) {
         this.onResult(result);
      }
   }
}
