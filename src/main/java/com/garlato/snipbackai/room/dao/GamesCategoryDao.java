/*
 * Declares Room access to the gamecategory table: replacing inserts of one or many CategoriesItem
 * rows, full reads as a list or as auto-refreshing LiveData, and lookups by id.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlato.snipbackai.data.CategoriesItem;

import java.util.List;

@Dao
public interface GamesCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<CategoriesItem> categoriesItemList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CategoriesItem categoriesItem);

    @Query("select * from gamecategory")
    LiveData<List<CategoriesItem>> getAllLiveData();

    @Query("select * from gamecategory")
    List<CategoriesItem> getAllGamesCategory();

    /**
     * id 1 is never returned, even if listed: for ids [1, 3] only the row with id 3 can come back.
     */
    @Query("select * from gamecategory where id!=1 and id in (:ids)  ")
    List<CategoriesItem> getGameCategoriesOtherThanDefoult(List<Integer> ids);

    @Query("select * from gamecategory where id =:id ")
    CategoriesItem getGameCategoryById(int id);
}
