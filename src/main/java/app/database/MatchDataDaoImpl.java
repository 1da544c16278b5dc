package app.database;

import app.order.h_2;
import app.order.p_2;
import app.order.u_2;

import f0.k_2;

import java.util.Collections;
import java.util.List;

public final class MatchDataDaoImpl implements MatchDataDao {
   private final p_2 database;
   private final u_2 deleteAllPlayersStatement;
   private final u_2 deleteAllTeamsStatement;
   private final u_2 deletePlayersBeforeStatement;
   private final u_2 deletePlayersByMatchStatement;
   private final u_2 deleteTeamsByMatchStatement;
   private final h_2 playerInsertAdapter;
   private final h_2 teamInsertAdapter;

   public MatchDataDaoImpl(p_2 database) {
      this.database = database;
      // The column order here fixes the bind positions. `check` is backquoted because CHECK is an
      // SQL keyword. INSERT OR ABORT fails the statement on a constraint conflict and undoes only
      // that statement's changes.
      this.playerInsertAdapter = new h_2(database) {
         protected String e() {
            return "INSERT OR ABORT INTO `Players` (`pid`,`match_id`,`databaseStatus`,`IntersDate`,`player_id`,`name`,`last_match`,`match_status`,`credit`,`check`,`SevenCount`,`fiveCount`,`selection_percent_cap`,`selection_percent_vc_cap`,`points`,`photo`,`count`,`player_role`,`player_type`,`battingStyle`,`bowlingStyle`,`born`,`country`,`status`,`isAddedd`,`isCaptain`,`isViceCaptain`,`isFirst`,`team_name`,`start_dt`,`selection_percent`,`isPlaying`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      this.teamInsertAdapter = new h_2(database) {
         protected String e() {
            return "INSERT OR ABORT INTO `MyTeam` (`dbteam_id`,`team_type`,`team_id`,`selectedTeam`,`match_id`,`user_id`,`wk_count`,`ar_count`,`bat_count`,`bowl_count`,`team1Count`,`team2Count`,`created`,`teamName`,`player_id`,`cap_id`,`captainName`,`vice_cap_id`,`viceCaptainName`,`wicket`,`batting`,`allRounders`,`bowlers`,`credit`,`rank`,`points`,`user_team_name`,`winning_amount`,`isJoinContest`,`team1Name`,`team2Name`,`joined_Id`,`photo`,`center`,`captainPhoto`,`viceCaptainPhoto`,`captain_role`,`vice_captain_role`,`expert_team_name`,`expert_photo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      this.deletePlayersByMatchStatement = new u_2(database) {
         public String e() {
            return "DELETE FROM Players WHERE match_id = ?";
         }
      };
      this.deleteAllPlayersStatement = new u_2(database) {
         public String e() {
            return "DELETE FROM Players";
         }
      };
      this.deleteTeamsByMatchStatement = new u_2(database) {
         public String e() {
            // MYTEAM names the same table as MyTeam, because SQLite ignores case in table names.
            return "DELETE FROM MYTEAM WHERE match_id = ?";
         }
      };
      this.deletePlayersBeforeStatement = new u_2(database) {
         public String e() {
            // intersDate matches the IntersDate column, because SQLite ignores case in column
            // names.
            return "DELETE FROM Players WHERE intersDate < ?";
         }
      };
      this.deleteAllTeamsStatement = new u_2(database) {
         public String e() {
            return "DELETE FROM MyTeam";
         }
      };
   }

   public static List getRequiredConverters() {
      return Collections.emptyList();
   }

   public void deleteAllPlayers() {
      this.database.d();
      // The statement object is acquired on each call and always handed back through h in the
      // outer finally, even when execution throws.
      k_2 statement = this.deleteAllPlayersStatement.b();

      try {
         this.database.e();

         // i runs in the finally whether or not Z throws; z is reached only after Z returns
         // normally.
         try {
            statement.Z();
            this.database.z();
         } finally {
            this.database.i();
         }
      } finally {
         this.deleteAllPlayersStatement.h(statement);
      }

   }

   public void deleteAllTeams() {
      this.database.d();
      k_2 statement = this.deleteAllTeamsStatement.b();

      try {
         this.database.e();

         try {
            statement.Z();
            this.database.z();
         } finally {
            this.database.i();
         }
      } finally {
         this.deleteAllTeamsStatement.h(statement);
      }

   }

   public void deleteTeamsByMatch(String matchId) {
      this.database.d();
      k_2 statement = this.deleteTeamsByMatchStatement.b();
      // A null matchId takes the j0 path instead of R; position 1 is the only placeholder.
      if (matchId == null) {
         statement.j0(1);
      } else {
         statement.R(1, matchId);
      }

      try {
         this.database.e();

         try {
            statement.Z();
            this.database.z();
         } finally {
            this.database.i();
         }
      } finally {
         this.deleteTeamsByMatchStatement.h(statement);
      }

   }
}
