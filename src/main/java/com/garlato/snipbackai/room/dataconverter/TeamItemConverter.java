/*
 * Converts a single TeamsItem to and from JSON text for Room. Both directions map null to null, so
 * an absent value is never stored as the text "null".
 */
package com.garlato.snipbackai.room.dataconverter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlato.snipbackai.data.TeamsItem;

import java.lang.reflect.Type;

/*
* A TypeConverter for converting 'TeamsItem' type to json string and vice-versa
* */
public final class TeamItemConverter {

    @TypeConverter
    public final String fromOptionValuesList(TeamsItem optionValues) {
        if (optionValues == null) {
            return (null);
        }
        Gson gson = new Gson();
        // Passing the declared TeamsItem type makes Gson serialize by that type rather than by the
        // object's runtime class.
        Type type = new TypeToken<TeamsItem>() {
        }.getType();
        String json = gson.toJson(optionValues, type);
        return json;
    }

    @TypeConverter
    public final TeamsItem toOptionValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return (null);
        }
        Gson gson = new Gson();
        // The TypeToken gives Gson the target class used to build the TeamsItem from the stored
        // JSON.
        Type type = new TypeToken<TeamsItem>() {
        }.getType();
        TeamsItem teamsItem = gson.fromJson(optionValuesString, type);
        return teamsItem;
    }
}
