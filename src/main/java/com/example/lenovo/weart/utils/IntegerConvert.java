package com.example.lenovo.weart.utils;

import android.text.TextUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of ids in one TEXT column, joined by commas. An empty list is kept as "" and reads
 * back as a list whose first entry is null, which is how the readers of a draft tell it is empty.
 */
public class IntegerConvert implements PropertyConverter<List<Integer>, String> {

    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        List<Integer> list = new ArrayList<>();
        for (String id : databaseValue.split(",")) {
            list.add(id.isEmpty() ? null : Integer.valueOf(id));
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        List<String> ids = new ArrayList<>();
        for (Integer id : entityProperty) {
            if (id != null) {
                ids.add(String.valueOf(id));
            }
        }
        return TextUtils.join(",", ids);
    }
}
