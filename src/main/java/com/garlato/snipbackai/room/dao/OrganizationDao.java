/*
 * Declares the Room queries for the organization table: whole-row inserts that replace on
 * conflict, whole-row updates, lookups by user, organization id and organization type, deletes,
 * and updates to single columns such as name, settings, sync time, unique number and role. Methods
 * that return a single Organization get null from Room when no row matches, and methods that
 * return a list get an empty list.
 */
package com.garlato.snipbackai.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garlato.snipbackai.data.OrgSettings;
import com.garlato.snipbackai.data.Organization;

import java.util.List;

@Dao
public interface OrganizationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Organization organization);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Organization> organizationList);

    @Update
    void updateOrganization(Organization organization);

    @Update
    void updateOrganization(List<Organization> organization);

    @Query("select * from organization")
    LiveData<List<Organization>> getAllLiveData();

    @Query("select * from organization")
    List<Organization> getAllOrganization();

    /**
     * Returns the user's organizations with the highest organizationType first.
     */
    @Query("select  * from organization where userId=:userid order by organizationType desc ")
    List<Organization> getOrganizationListByUserId(int userid);

    /**
     * Only rows with organizationType 2 are returned, as a list that may be empty.
     */
    @Query("select  * from organization where userId=:userid and organizationType =2")
    List<Organization> getHomeOrganizationById(int userid);

    @Query("select  * from organization where userId=:userid and id =:Id")
    Organization getOrganizationByUserIdAndOrgId(int userid,int Id);

    @Query("select  * from organization where userId=:userid and id =:Id")
    List<Organization> getOrganizationByUserIdAndServerOrgId(int userid,int Id);

    @Query("select  * from organization where userId=:userid and id =:Id")
    Organization getOrganizationByUserId(int userid,int Id);

    /**
     * Deletes only when both the organization id and the user match, so the same id stored for
     * another user stays.
     */
    @Query("Delete from  organization where id=:orgId and userId=:userid")
    void deleteOrganizationById(int orgId,int userid);

    @Query("DELETE FROM organization")
    void deleteAll();

    /**
     * The filter is on id alone, so it changes every row with that id whatever its userId. Storing
     * OrgSettings needs a type converter registered with the database.
     */
    @Query("update organization set name = :name,settings=:settings,sync_time=:syncTime where id=:id")
    void updateOrganizationItem(int id, String name, OrgSettings settings,long syncTime);

    @Query("update organization set name = :name where id=:orgId")
    void updateOrganizationName(String name, int orgId);

    @Query("update organization set name = :name where id=:orgId")
    void updateOrganizationSettings(String name, int orgId);

    /**
     * Changes roleId only on the row that matches both the organization and the user.
     */
    @Query("update organization set roleId = :roleID where id=:orgId and userId=:userid")
    void updateRoleId(int roleID, int orgId,int userid);
    @Query("update organization set name = :name,uniqueNumber= :number, settings=:settings,sync_time=:syncTime where id=:id")
    void updateOrganizationUniqueNumber(int id, String name,String number, OrgSettings settings,long syncTime);

    @Query("select * FROM organization where id=:orgId")
    Organization getOrganizationById(int orgId);

    /**
     * Narrows the given user ids to those with roleId 2 in this organization. Room expands the
     * list into one placeholder per element, so an empty list matches nothing.
     */
    @Query("select userId from organization where userId in (:userIds) and id=:orgId and roleId=2")
    List<Integer> getPlayerRoleUserIdsFromOrg(List<Integer> userIds, int orgId);

    /** Upsert check as in GamesDao.isGameFound: the id when an organization row with this id is stored, else 0. */
    @Query("select id from organization where id = :id")
    int isOrganizationFound(int id);
}
