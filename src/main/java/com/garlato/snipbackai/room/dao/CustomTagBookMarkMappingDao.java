/*
 * Declares Room access to customtagbookmarkmapping, whose rows link custom tags to bookmarks
 * through customTagId and bookmarkId. Several reads join custom_tag on customTagId = custom_tag.id
 * so that each link comes back with the tag's name and colorCode, and they separate tags by
 * custom_tag.type. Rows with negative ids are handled by the two offline helpers, and deletes work
 * by row id or by bookmarkId.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.BookmarkTagMapping;
import com.garlato.snipbackai.data.CustomTagMappingItem;

import java.util.List;

@Dao
public interface CustomTagBookMarkMappingDao {

    @Query("select * from customtagbookmarkmapping")
    LiveData<List<CustomTagMappingItem>> getAllLiveData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CustomTagMappingItem mappingItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<CustomTagMappingItem> mappingItems);

    @Query("DELETE FROM customtagbookmarkmapping")
    void deleteAll();

    @Query("DELETE FROM customtagbookmarkmapping where id =:Id")
    void deleteById(int Id);


    @Update
    void updateBookmark(CustomTagMappingItem mappingItem);

    /**
     * Returns one row per customTagId for the game. Columns that are not grouped, such as
     * bookmarkId, come from one arbitrary row of each group, as SQLite allows for bare columns.
     */
    @Query("select customTagId,gameId,name,colorCode,bookmarkId,is_home from customtagbookmarkmapping join custom_tag on customtagbookmarkmapping.customTagId =custom_tag.id where customtagbookmarkmapping.gameId =:Id group by customtagbookmarkmapping.customTagId")
    List<BookmarkTagMapping> getCustomTagByGameId(int Id);

    /**
     * Same rule as the bookmarks version: the smallest id if it is negative, otherwise 0, which is
     * also the result for an empty table.
     */
    @Query("select case when min(id) < 0 then min(id) else 0 end from customtagbookmarkmapping")
    int getNextOfflineTagMappingId();

    /**
     * Only the bookmark's mappings with negative ids are removed, and those with positive ids
     * stay; deleteByBookmarkId below removes all of them.
     */
    @Query("delete from customtagbookmarkmapping where bookmarkId=:bookmarkId and id < 0")
    void deleteOfflineTagMappingByBookmarkId(int bookmarkId);

    /**
     * isHome is bound as 1 or 0. Grouping keeps one row for each distinct jerseyNumbers value.
     */
    @Query("select * from customtagbookmarkmapping where customTagId=:customTagId and is_home=:isHome group by jerseyNumbers")
    List<CustomTagMappingItem> getAllCustomTagMappingByCustomTagId(int customTagId, boolean isHome);

    /**
     * type = 0 here and type != 0 in the next query split a game's mappings between them; a tag
     * with a NULL type matches neither query.
     */
    @Query("select customTagId,gameId,name,colorCode,bookmarkId,userNames,is_home,user_ids,jerseyNumbers from customtagbookmarkmapping join custom_tag on customtagbookmarkmapping.customTagId =custom_tag.id where custom_tag.type =0 and customtagbookmarkmapping.gameId =:Id")
    List<BookmarkTagMapping> getAllCustomTagByGameId(int Id);

    @Query("select customTagId,gameId,name,colorCode,bookmarkId,userNames,is_home,user_ids,jerseyNumbers from customtagbookmarkmapping join custom_tag on customtagbookmarkmapping.customTagId =custom_tag.id where custom_tag.type !=0 and customtagbookmarkmapping.gameId =:Id")
    List<BookmarkTagMapping> getAllStatCustomTagByGameId(int Id);


    @Query("select * from customtagbookmarkmapping where bookmarkId=:bookmarkId and customTagId =:tagId ")
    CustomTagMappingItem getMappingItem(int bookmarkId, int tagId);
    /**
     * Room expands the list into one bound placeholder per element.
     */
    @Query("select * from customtagbookmarkmapping where bookmarkId in (:ids)")
    List<CustomTagMappingItem> getAllStatCustomTagByBookmarkids(List<Integer> ids);

    @Query("select customTagId,gameId,name,colorCode,bookmarkId,userNames,is_home,user_ids,jerseyNumbers from customtagbookmarkmapping join custom_tag on customtagbookmarkmapping.customTagId =custom_tag.id where customtagbookmarkmapping.bookmarkId in (:ids)")
    List<BookmarkTagMapping> getCustomTagMappingByBookmarkIds(List<Integer> ids);
    @Query("DELETE FROM customtagbookmarkmapping where bookmarkId =:Id")
    void deleteByBookmarkId(int Id);
}
