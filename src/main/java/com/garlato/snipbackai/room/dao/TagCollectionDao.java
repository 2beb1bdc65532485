/*
 * Room DAO over the tag_collection table, with list_type splitting rows into two observable lists
 * (1 and 2). Inserts replace rows on key conflict, and the tagIds text of a row can be rewritten
 * by id.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.TagCollectionListItem;

import java.util.List;

@Dao
public interface TagCollectionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TagCollectionListItem> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TagCollectionListItem list);

    @Update
    public void updateTagCollection(TagCollectionListItem list);

    @Query("select * from tag_collection")
    List<TagCollectionListItem> getAllData();

    /**
     * Overwrites only the tagIds column of the row with this id; with no such id, nothing changes.
     */
    @Query("update tag_collection set tagIds=:tagId  where id=:Id")
    void updateTagCollectionCustomTagsIds(int Id, String tagId);

    @Query("select * from tag_collection where id=:Id")
    TagCollectionListItem getCustomTagsId(int Id);

    /**
     * The LiveData re-queries and emits again whenever tag_collection changes.
     */
    @Query("select * from tag_collection where list_type=1")
    LiveData<List<TagCollectionListItem>> getAllLiveData();

    @Query("select * from tag_collection where list_type=2")
    LiveData<List<TagCollectionListItem>> getAllLiveCollectionData();

    @Query("DELETE FROM tag_collection")
    void deleteAll();

    @Query("DELETE FROM tag_collection where id =:id")
    public void deleteById(int id);
}
