/*
 * Declares Room access to the Highlights table: replacing inserts, updates by primary key, deletes
 * by id or of all rows, and reads of all highlights or those of one gameId, either once or as
 * LiveData.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.Highlights;

import java.util.List;

@Dao
public interface HighlightsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Highlights highlights);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Highlights> highlights);

    @Update
    void update(Highlights highlights);

    @Query("select * from Highlights")
    LiveData<List<Highlights>> getAllLiveData();

    /**
     * Re-emits for any change to Highlights, not only changes to rows of this gameId.
     */
    @Query("select * from Highlights where gameId=:gameId")
    LiveData<List<Highlights>> getAllLiveData(int gameId);

    @Query("select * from Highlights where gameId =:gameId")
    List<Highlights> getHighLightByGameId(int gameId);

    @Query("delete from Highlights where id=:highlightId")
    void deleteById(int highlightId);

    @Query("DELETE FROM Highlights")
    void deleteAll();

    /**
     * Inner join on Games, so a highlight whose gameId has no games row is dropped, as is one
     * whose game has is_deleted NULL, since NULL != 1 is not true. The LiveData re-emits when
     * either table changes, newest id first.
     */
    @Query("SELECT " +
            " Highlights.id , Highlights.highlightReelName , Highlights.createdAt, Highlights.updatedAt, Highlights.shareCodeId, Highlights.type, Highlights.gameId," +
            "Highlights.userId," +
            "Highlights.visibilityType," +
            "Highlights.saveType," +
            "Highlights.bookmarkIds," +
            "Highlights.jobId," +
            "Highlights.jobStatus," +
            "Highlights.jobStatusCode," +
            "Highlights.jobMessage," +
            "Highlights.code, Highlights.fileName," +
            "Highlights.audioMixUrl ," +
            "Highlights.needEmail," +
            "Highlights.mergeStatus ," +
            "Highlights.snipBlockType," +
            "Highlights.teamList," +
            "Highlights.organization_id, " +
            "Highlights.gameName,Highlights.shorturl_with_audio,Highlights.shorturl_without_audio  from Highlights join Games on Highlights.gameId = Games.id WHERE games.is_deleted != 1 order by Highlights.id desc")
    LiveData<List<Highlights>> getLibraryHighlightsAllLiveData();
}
