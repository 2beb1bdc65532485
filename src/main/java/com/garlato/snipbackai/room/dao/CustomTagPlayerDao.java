/*
 * Declares the Room data access for the custom_tag_player table. It offers replacing inserts of
 * one item or a list, update and delete by entity, and deletes by id, by custom tag or of every
 * row. Rows can be read all at once or filtered by id, game, custom tag, tag and game together, or
 * team. One query fills CustomTagPlayerSummary objects from selected columns of a game's rows
 * instead of returning full rows.
 */
package com.garlato.snipbackai.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.CustomTagPlayerItem;

import java.util.List;

import app.download2.CustomTagPlayerSummary;

@Dao
public interface CustomTagPlayerDao {

    /**
     * REPLACE removes any row that conflicts on a key before inserting, so inserting an item whose
     * id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCustomTagPlayer(List<CustomTagPlayerItem> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCustomTagPlayer(CustomTagPlayerItem item);

    @Update
    void updateCustomTagPlayer(CustomTagPlayerItem item);

    @Delete
    void deleteCustomTagPlayer(CustomTagPlayerItem item);

    @Query("DELETE FROM custom_tag_player WHERE id=:id")
    void deleteById(int id);

    /**
     * With no arguments this clears the whole table, unlike the overload that deletes a single
     * item.
     */
    @Query("DELETE  FROM custom_tag_player")
    void deleteCustomTagPlayer( );

    @Query("DELETE  FROM custom_tag_player where custom_tag_id=:tagId")
    void deleteCustomTagPlayerByTagId( int tagId);
    @Query("SELECT * FROM custom_tag_player")
    List<CustomTagPlayerItem> getAll();

    @Query("SELECT * FROM custom_tag_player where id=:id")
    CustomTagPlayerItem getById(int id);
    @Query("SELECT * FROM custom_tag_player where game_id=:gameId")
    List<CustomTagPlayerItem> getByGameId(int gameId);
    @Query("SELECT * FROM custom_tag_player where custom_tag_id=:tagId")
    List<CustomTagPlayerItem> getByCustomTagId(int tagId);

    @Query("SELECT * FROM custom_tag_player where custom_tag_id=:tagId and game_id=:gameid")
    List<CustomTagPlayerItem> getByCustomTagIdAndGameId(int tagId, int gameid);
    /**
     * Each alias renames a column to a CustomTagPlayerSummary field name, which is how Room fills
     * that class; for example home_team becomes homePlayer.
     */
    @Query("SELECT player_name as playerName,player_id as playerId,custom_tag_id as tagId,home_team as homePlayer,jersey_number as jersey_number FROM custom_tag_player where  game_id=:gameid")
    List<CustomTagPlayerSummary> getCustomTagPlayerByGameId( int gameid);

    @Query("SELECT * FROM custom_tag_player where team_id=:teamId")
    List<CustomTagPlayerItem> getByTeamId(int teamId);
}
