package com.dorsavia.funpass.wsutils.parser;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * One service reply as WSRequest hands it to the listeners: the JSON array text (a single object
 * arrives wrapped in an array), parsed into models on demand.
 */
public class ResponseData {
    private String response;

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Parses every element of the reply into the given model. The list is an ArrayList, so callers
     * may cast it; a reply that is missing or not an array gives an empty list.
     */
    public <T> List<T> getData(Class<T> model) {
        ArrayList<T> list = new ArrayList<>();
        if (response == null) {
            return list;
        }
        // Malformed text throws JsonSyntaxException here; it is not turned into an empty list.
        JsonElement element = JsonParser.parseString(response);
        // A bare object or primitive at the top level gives an empty list.
        if (element.isJsonArray()) {
            Gson gson = new Gson();
            JsonArray array = element.getAsJsonArray();
            for (JsonElement item : array) {
                // A JSON null element adds a null entry to the list.
                list.add(gson.fromJson(item, model));
            }
        }
        return list;
    }
}
