/*
 * Lets Room store list and object fields as JSON text columns by converting them with Gson. Each
 * field type has a writer that serializes to a string and a reader that parses that string back.
 * Room matches the two halves of each pair by their parameter and return types, so a writer and
 * its reader must name the same type. Readers for list types turn a null column into an empty
 * list, while readers for single objects return null.
 */
package com.garlato.snipbackai.room.dataconverter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlato.snipbackai.data.AudioItem;
import com.garlato.snipbackai.data.AwayItem;
import com.garlato.snipbackai.data.BaseballScore;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.DefaultSetting;
import com.garlato.snipbackai.data.ExposureTeamItem;
import com.garlato.snipbackai.data.HomeItem;
import com.garlato.snipbackai.data.OrgSettings;
import com.garlato.snipbackai.data.Organization;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.data.TeamMappingItem;
import com.garlato.snipbackai.data.TeamPlayerItem;
import com.garlato.snipbackai.data.Teams;
import com.garlato.snipbackai.data.TeamsItem;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public final class Converter {

    /**
     * One Gson instance is reused by every converter here that reads the field; Gson holds no
     * per-call state, so sharing it across conversions is fine.
     */
    private final Gson gson = new Gson();

    /**
     * A null column yields Collections.emptyList(), which is immutable, so callers can iterate it
     * but calling add on it throws.
     */
    @TypeConverter
    public final List<BaseballScore> baseballScoreStringToList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        // The anonymous TypeToken subclass keeps the element type at runtime despite erasure;
        // without it Gson would build LinkedTreeMap elements instead of BaseballScore objects.
        Type listType = new TypeToken<List<BaseballScore>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    /**
     * Gson writes a null list as the text "null", and reading that back gives null rather than the
     * empty list that a null column gives.
     */
    @TypeConverter
    public final String listToBaseballScoreString(List<BaseballScore> someObjects) {
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public final String listToStringAudioItem(List<AudioItem> someObjects) {
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public final String listToStringAwayItem(List<AwayItem> someObjects) {
        return gson.toJson(someObjects);
    }

    /**
     * Takes a single TagCollectionListItem, not a list, and writes it as one JSON object; its
     * reader is stringToCustomTagList.
     */
    @TypeConverter
    public final String listToStringCustomTagList(TagCollectionListItem someObjects) {
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public final String listToStringCustomTags(CustomTag someObjects) {
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public final String listToStringDefaultSetting(List<DefaultSetting> someObjects) {
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public final String listToStringExposureTeamsItem(List<ExposureTeamItem> someObjects) {
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public final String listToStringHomeItem(List<HomeItem> someObjects) {
        return gson.toJson(someObjects);
    }

    /**
     * Serializes one OrgSettings object; stringToOrgSettings reads it back.
     */
    @TypeConverter
    public final String listToStringOrgSettings(OrgSettings someObjects) {
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public final String listToStringOrganization(List<Organization> someObjects) {
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public final String listToStringTeamMappingItem(List<TeamMappingItem> someObjects) {
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public final String listToStringTeams(List<Teams> someObjects) {
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public final String listToStringTeamsItem(List<TeamsItem> someObjects) {
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public final String listToTeamPlayerItemString(List<TeamPlayerItem> someObjects) {
        return gson.toJson(someObjects);
    }

    /**
     * Unlike the other readers there is no null check, so a null column is passed straight to
     * Gson; this method creates its own Gson instead of using the shared field.
     */
    @TypeConverter
    public final List<String> restoreList(final String listOfString) {
        final Gson gson = new Gson();
        List<String> stringList = gson.fromJson(listOfString, new TypeToken<List<String>>() {}.getType());
        return stringList;
    }

    /**
     * Pairs with restoreList for any List<String> field, for example ["a","b"] is stored as the
     * text ["a","b"].
     */
    @TypeConverter
    public final String saveList(final List<String> listOfString) {
        final Gson gson = new Gson();
        final String json = gson.toJson(listOfString);
        return json;
    }

    /**
     * Single-object readers return null for a null column, so a missing value stays null instead
     * of becoming an empty object.
     */
    @TypeConverter
    public final TagCollectionListItem stringToCustomTagList(String data) {
        if (data == null) {
            return null;
        }

        Type listType = new TypeToken<TagCollectionListItem>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public final CustomTag stringToCustomTags(String data) {
        if (data == null) {
            return null;
        }

        Type listType = new TypeToken<CustomTag>() {}.getType();

        return gson.fromJson(data, listType);
    }

    /**
     * A null column yields an empty list; a non-null string is parsed as a JSON array of
     * AudioItem.
     */
    @TypeConverter
    public final List<AudioItem> stringToListAudioItem(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<AudioItem>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public final List<AwayItem> stringToListAwayItem(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<AwayItem>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public final List<DefaultSetting> stringToListDefaultSetting(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<DefaultSetting>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public final List<ExposureTeamItem> stringToListExposureTeamsItem(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<ExposureTeamItem>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public final List<HomeItem> stringToListHomeItem(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<HomeItem>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public final List<Organization> stringToListOrganization(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<Organization>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public final List<TeamMappingItem> stringToListTeamMappingItem(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<TeamMappingItem>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public final List<Teams> stringToListTeams(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<Teams>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public final List<TeamsItem> stringToListTeamsItem(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<TeamsItem>>() {}.getType();

        return gson.fromJson(data, listType);
    }

    /**
     * Null in gives null out, matching the other single-object readers above.
     */
    @TypeConverter
    public final OrgSettings stringToOrgSettings(String data) {
        if (data == null) {
            return null;
        }

        Type listType = new TypeToken<OrgSettings>() {}.getType();

        return gson.fromJson(data, listType);
    }

    /**
     * The reader for listToTeamPlayerItemString; a null column gives an empty list.
     */
    @TypeConverter
    public final List<TeamPlayerItem> teamPlayerItemStringToList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<TeamPlayerItem>>() {}.getType();

        return gson.fromJson(data, listType);
    }
}
