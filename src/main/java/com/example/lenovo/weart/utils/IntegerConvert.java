package com.example.lenovo.weart.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Keeps a list of ids in one TEXT column as a JSON array.
 */
public class IntegerConvert implements PropertyConverter<List<Integer>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, new TypeToken<List<Integer>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        return gson.toJson(entityProperty);
    }
}
