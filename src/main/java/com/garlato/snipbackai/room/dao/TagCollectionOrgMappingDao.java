package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlato.snipbackai.data.TagListOrgMapping;

import java.util.List;

/**
 * Data access for the tag_list_org_mapping table: which custom tag lists each organization uses.
 */
@Dao
public interface TagCollectionOrgMappingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TagListOrgMapping mapping);

    @Query("select * from tag_list_org_mapping where organizationId = :orgId")
    List<TagListOrgMapping> getByOrgId(int orgId);

    @Query("select * from tag_list_org_mapping")
    List<TagListOrgMapping> getAllData();

    @Query("select * from tag_list_org_mapping")
    LiveData<List<TagListOrgMapping>> getAllLiveData();

    @Query("DELETE FROM tag_list_org_mapping")
    void deleteAll();
}
