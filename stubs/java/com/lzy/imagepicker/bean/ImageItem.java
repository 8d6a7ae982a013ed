// Stand-in for the image picker's ImageItem: one picked image, known by its file path.
package com.lzy.imagepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One image of a pick. It travels in intents as a Serializable list and in bundles as a
 * Parcelable list.
 */
public class ImageItem implements Serializable, Parcelable {
    private static final long serialVersionUID = 1L;

    /** The image's local file path, or a URL for an image already uploaded. */
    public String path;

    public ImageItem() {
    }

    protected ImageItem(Parcel in) {
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
