package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import com.garlato.snipbackai.data.TeamItem;
import java.util.List;

/**
 * Data access for the teams table, as TeamsDao_Impl implements it.
 */
@Dao
public interface TeamsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TeamItem team);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TeamItem> teamList);

    @Update
    void updateTeam(TeamItem team);

    @Query("update teams set is_deleted =1  where id=:teamId")
    void updateDeletedTeam(int teamId);

    @Query("DELETE FROM teams")
    void deleteAll();

    @Query("select * from teams where team_type !=1 and is_deleted !=1")
    LiveData<List<TeamItem>> getAllLiveData();

    @Query("select * from teams where is_deleted=0")
    List<TeamItem> getAllTeams();

    @Query("select * from teams where is_deleted=0 and is_archive =0")
    List<TeamItem> getAllTeamsUnArchivedTeams();

    @Query("select * from teams where id=:id")
    LiveData<TeamItem> getLiveTeamUpdatesById(int id);

    @Query("select * from teams where id=:id")
    TeamItem getTeamById(int id);

    @Query("select * from teams where organizationId=:orgId and team_type != 1 and is_deleted != 1 order by id")
    List<TeamItem> getTeamsByOrganizationId(int orgId);

    @Query("select  organization.id as  organizationId,organization.name as org_name,teams.name as name,teams.noOfPlayers as noOfPlayers,teams.team_type as team_type ,teams.sharecode_Id as sharecode_Id,teams.sharecode_short_url as sharecode_short_url ,teams.id as id,teams.playersList as playersList ,teams.is_archive as is_archive  from teams join organization on teams.organizationId ==organization.id  where organizationId =:orgId  and  team_type !=1  and is_deleted !=1 group by  teams.id")
    List<TeamItem> getTeamsBySelectedOrganizationId(int orgId);

    @Query("select  organization.id as  organizationId,organization.name as org_name,teams.name as name,teams.noOfPlayers as noOfPlayers,teams.team_type as team_type ,teams.sharecode_Id as sharecode_Id,teams.sharecode_short_url as sharecode_short_url ,teams.id as id,teams.playersList as playersList ,teams.is_archive as is_archive from teams join organization on teams.organizationId ==organization.id  where organizationId!=:orgId  and  team_type !=1  and is_deleted !=1 group by  teams.id")
    List<TeamItem> getTeamsOfOtherOrganizations(int orgId);

    @Query("select max(sync_time) from teams")
    long lastSyncTimeForTeam();

    /** Upsert check as in GamesDao.isGameFound: true when a team with this id is stored. */
    @Query("select id from teams where id = :id")
    boolean isTeamFound(int id);
}
