/*
 * Delete operations: a match's teams, all teams, or all players.
 */
package app.database;

public interface MatchDataDao {
   void deleteTeamsByMatch(String matchId);

   void deleteAllTeams();

   void deleteAllPlayers();
}
