/*
 * Declares the Room queries for the playbook table. Every read is limited to one organization,
 * while the inserts replace on conflict and deleteAll clears every organization. Several list
 * reads group by type_id, and parent_id refers to another row's type_id, which
 * getParentPlaybooksByChildId follows.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garlato.snipbackai.data.PlayBook.Playbook;

import java.util.List;

@Dao
public interface PlaybookDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Playbook playbook);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Playbook> playbook);

    @Query("DELETE FROM playbook")
    void deleteAll();

    /**
     * group by type_id returns one row per type_id. With select *, SQLite takes the other columns
     * from one row of each group, and which row it takes is not specified.
     */
    @Query("select * from playbook where organization_id =:orgId  group by type_id")
    LiveData<List<Playbook>> getAllLiveData(int orgId);

    @Query("select * from playbook where organization_id =:orgId and type = 1 group by type_id")
    LiveData<List<Playbook>> getAllParentLiveData(int orgId);

    @Query("select * from playbook where type = 1 and organization_id =:orgId group by type_id order by name asc")
    List<Playbook> getPlaybooksData(int orgId);

    @Query("select * from playbook where type !=1 and organization_id =:orgId group by type_id order by name asc")
    List<Playbook> getAllChildPlaybooksData(int orgId);

    @Query("select * from playbook where parent_id =:parentId and organization_id =:orgId group by type_id order by name asc ")
    List<Playbook> getPlaybooksByParentId(int parentId, int orgId);

    @Query("select * from playbook where type_id=:id and organization_id =:orgId")
    Playbook getPlaybooksById(int id, int orgId);

    /**
     * The subquery finds the child's parent_id within the same organization, then the outer query
     * fetches the row whose type_id equals it. The result is null when either step finds no row.
     */
    @Query("select * from playbook where organization_id =:orgId and type_id= (SELECT parent_id from playbook WHERE type_id =:id and organization_id =:orgId)")
    Playbook getParentPlaybooksByChildId(int id, int orgId);

    @Query("select * from playbook where ref_id=:id and organization_id =:orgId")
    Playbook getPlaybooksByRefId(int id, int orgId);

}
