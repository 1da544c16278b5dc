/*
 * Implements MatchDataDao over a RoomDatabase with Room's SharedSQLiteStatement, which compiles
 * each SQL text on first acquire and lends out a reusable statement. Each delete method checks
 * that it is off the main thread, acquires its statement, binds any argument, runs it inside a
 * transaction and then releases it. The constructor also prepares insert statements for Players
 * and MyTeam and two further Players deletes.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class MatchDataDaoImpl implements MatchDataDao {
   /**
    * Shared by every statement; it supplies the transaction and main-thread checks that each
    * delete relies on.
    */
   private final RoomDatabase database;
   private final SharedSQLiteStatement deleteAllPlayersStatement;
   private final SharedSQLiteStatement deleteAllTeamsStatement;
   private final SharedSQLiteStatement deletePlayersBeforeStatement;
   private final SharedSQLiteStatement deletePlayersByMatchStatement;
   private final SharedSQLiteStatement deleteTeamsByMatchStatement;
   /**
    * These hold INSERT OR ABORT text, so a duplicate key fails the statement instead of replacing
    * the row; values bind in the listed column order, 32 positions for Players and 40 for MyTeam.
    */
   private final SharedSQLiteStatement playerInsertAdapter;
   private final SharedSQLiteStatement teamInsertAdapter;

   public MatchDataDaoImpl(RoomDatabase database) {
      this.database = database;
      // createQuery runs lazily, when the statement is first compiled, not inside this
      // constructor.
      this.playerInsertAdapter = new SharedSQLiteStatement(database) {
         protected String createQuery() {
            return "INSERT OR ABORT INTO `Players` (`pid`,`match_id`,`databaseStatus`,`IntersDate`,`player_id`,`name`,`last_match`,`match_status`,`credit`,`check`,`SevenCount`,`fiveCount`,`selection_percent_cap`,`selection_percent_vc_cap`,`points`,`photo`,`count`,`player_role`,`player_type`,`battingStyle`,`bowlingStyle`,`born`,`country`,`status`,`isAddedd`,`isCaptain`,`isViceCaptain`,`isFirst`,`team_name`,`start_dt`,`selection_percent`,`isPlaying`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      this.teamInsertAdapter = new SharedSQLiteStatement(database) {
         protected String createQuery() {
            return "INSERT OR ABORT INTO `MyTeam` (`dbteam_id`,`team_type`,`team_id`,`selectedTeam`,`match_id`,`user_id`,`wk_count`,`ar_count`,`bat_count`,`bowl_count`,`team1Count`,`team2Count`,`created`,`teamName`,`player_id`,`cap_id`,`captainName`,`vice_cap_id`,`viceCaptainName`,`wicket`,`batting`,`allRounders`,`bowlers`,`credit`,`rank`,`points`,`user_team_name`,`winning_amount`,`isJoinContest`,`team1Name`,`team2Name`,`joined_Id`,`photo`,`center`,`captainPhoto`,`viceCaptainPhoto`,`captain_role`,`vice_captain_role`,`expert_team_name`,`expert_photo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      this.deletePlayersByMatchStatement = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM Players WHERE match_id = ?";
         }
      };
      this.deleteAllPlayersStatement = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM Players";
         }
      };
      this.deleteTeamsByMatchStatement = new SharedSQLiteStatement(database) {
         public String createQuery() {
            // MYTEAM names the same table as MyTeam because SQLite matches table names without
            // regard to case.
            return "DELETE FROM MYTEAM WHERE match_id = ?";
         }
      };
      this.deletePlayersBeforeStatement = new SharedSQLiteStatement(database) {
         public String createQuery() {
            // Removes Players rows whose intersDate compares below the bound value; SQLite matches
            // column names case-insensitively, so this is the IntersDate column.
            return "DELETE FROM Players WHERE intersDate < ?";
         }
      };
      this.deleteAllTeamsStatement = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM MyTeam";
         }
      };
   }

   /**
    * Returns an empty list because this DAO declares no type converters.
    */
   public static List getRequiredConverters() {
      return Collections.emptyList();
   }

   public void deleteAllPlayers() {
      // assertNotMainThread throws on the main thread unless main-thread queries were allowed when
      // the database was built.
      this.database.assertNotMainThread();
      // The statement object is acquired on each call and always handed back through release in the
      // outer finally, even when execution throws.
      SupportSQLiteStatement statement = this.deleteAllPlayersStatement.acquire();

      try {
         // The transaction makes the delete all-or-nothing; if executeUpdateDelete throws,
         // endTransaction without the success mark rolls it back.
         this.database.beginTransaction();

         // endTransaction runs in the finally whether or not executeUpdateDelete throws;
         // setTransactionSuccessful is reached only after it returns normally.
         try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.deleteAllPlayersStatement.release(statement);
      }

   }

   /**
    * Follows the same acquire, transaction and release order as deleteAllPlayers; the count of
    * removed rows is discarded.
    */
   public void deleteAllTeams() {
      this.database.assertNotMainThread();
      SupportSQLiteStatement statement = this.deleteAllTeamsStatement.acquire();

      try {
         this.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.deleteAllTeamsStatement.release(statement);
      }

   }

   /**
    * Deletes every MyTeam row with this match_id; an unknown id deletes nothing and the
    * transaction still commits.
    */
   public void deleteTeamsByMatch(String matchId) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement statement = this.deleteTeamsByMatchStatement.acquire();
      // A null matchId takes the bindNull path instead of bindString; position 1 is the only placeholder.
      if (matchId == null) {
         // With NULL bound, match_id = ? is never true in SQL, so no rows are deleted.
         statement.bindNull(1);
      } else {
         statement.bindString(1, matchId);
      }

      try {
         this.database.beginTransaction();

         try {
            // For example, with rows for matches m1, m1 and m2 and matchId m1, two rows are
            // removed and the transaction commits.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.deleteTeamsByMatchStatement.release(statement);
      }

   }
}
