/*
 * Room queries for the custom_tag table: replacing inserts, full and partial updates, deletes, and
 * reads by one id or by a list of ids.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.CustomTag;

import java.util.List;

/**
 * This Interface is used to store Custom Tags Data.
 *
 */
@Dao
public interface CustomTagDao {


    @Query("select * from custom_tag")
    LiveData<List<CustomTag>> getAllLiveData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CustomTag playerItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<CustomTag> playerItem);

    @Query("DELETE FROM custom_tag")
    void deleteAll();

    @Update
    void updateTag(CustomTag tag);
    /**
     * Changes only name and colorCode of the row with this id and keeps its other columns; an
     * unknown id changes nothing.
     */
    @Query("UPDATE custom_tag SET name = :name, colorCode = :color_code WHERE id = :id")
    void updateTag(int id, String name, String color_code);

    /**
     * Returns the same rows as getAllLiveData, but read once and returned directly.
     */
    @Query("select * from custom_tag")
    List<CustomTag> getAllData();

    @Query("DELETE FROM custom_tag where id =:id")
    void deleteById(int id);

    @Query("select * from custom_tag where id=:Id")
    CustomTag getCustomTagsId(int Id);
    @Query("select * from custom_tag where id in (:tagList)")
    List<CustomTag> getCustomTagByIds(List<Integer> tagList);

    /** Upsert check as in GamesDao.isGameFound: the id when the tag is stored, else 0. */
    @Query("select id from custom_tag where id = :id")
    int isTagFound(int id);
}
