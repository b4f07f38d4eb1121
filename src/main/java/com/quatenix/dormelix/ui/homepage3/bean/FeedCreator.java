/*
 * Rebuilds a Feed from a Parcel by reading its values strictly in sequence: runs of strings and
 * ints, three count-prefixed lists of nested parcelables, a string list, a FeedVideosModel and one
 * final string. All of these are passed to the Feed constructor in read order. A Parcel carries no
 * field names, so the types and order here must match exactly what Feed writes, and one mismatch
 * shifts every later read.
 */
package com.quatenix.dormelix.ui.homepage3.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.quatenix.smallvideo.model.FeedVideosModel;

import java.util.ArrayList;

public final class FeedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Null check only: a null parcel throws NullPointerException before any read.
        in.getClass();
        String readString = in.readString();
        String readString2 = in.readString();
        String readString3 = in.readString();
        String readString4 = in.readString();
        String readString5 = in.readString();
        String readString6 = in.readString();
        String readString7 = in.readString();
        int readInt = in.readInt();
        String readString8 = in.readString();
        int readInt2 = in.readInt();
        int readInt3 = in.readInt();
        int readInt4 = in.readInt();
        // The int read just before this list is its element count, and the loop reads exactly that
        // many Img records. For example, a count of 3 consumes three Img entries before readInt5.
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        ArrayList arrayList = new ArrayList(readInt4);
        for (int i = 0; i != readInt4; i++) {
            arrayList.add(Feed.Img.CREATOR.createFromParcel(in));
        }
        int readInt5 = in.readInt();
        String readString9 = in.readString();
        String readString10 = in.readString();
        String readString11 = in.readString();
        String readString12 = in.readString();
        String readString13 = in.readString();
        String readString14 = in.readString();
        String readString15 = in.readString();
        String readString16 = in.readString();
        String readString17 = in.readString();
        int readInt6 = in.readInt();
        // Same count-then-records layout, this time for TitleGroup entries.
        ArrayList arrayList2 = new ArrayList(readInt6);
        for (int i2 = 0; i2 != readInt6; i2++) {
            arrayList2.add(Feed.TitleGroup.CREATOR.createFromParcel(in));
        }
        int readInt7 = in.readInt();
        // Same layout again for FeedGoods; the count int comes straight after the TitleGroup
        // records.
        ArrayList arrayList3 = new ArrayList(readInt7);
        for (int i3 = 0; i3 != readInt7; i3++) {
            arrayList3.add(FeedGoods.CREATOR.createFromParcel(in));
        }
        int readInt8 = in.readInt();
        String readString18 = in.readString();
        String readString19 = in.readString();
        String readString20 = in.readString();
        String readString21 = in.readString();
        String readString22 = in.readString();
        String readString23 = in.readString();
        String readString24 = in.readString();
        String readString25 = in.readString();
        String readString26 = in.readString();
        String readString27 = in.readString();
        String readString28 = in.readString();
        String readString29 = in.readString();
        String readString30 = in.readString();
        String readString31 = in.readString();
        String readString32 = in.readString();
        String readString33 = in.readString();
        String readString34 = in.readString();
        String readString35 = in.readString();
        String readString36 = in.readString();
        // The string list carries its own length prefix inside the parcel, so no separate count is
        // read here.
        ArrayList createStringArrayList = in.createStringArrayList();
        String readString37 = in.readString();
        String readString38 = in.readString();
        // The model is read with no presence marker, so the parcel must always contain a
        // FeedVideosModel at this point.
        FeedVideosModel createFromParcel = FeedVideosModel.CREATOR.createFromParcel(in);
        // The last string is read inside the argument list; Java evaluates arguments left to
        // right, so it is the final read, made after the video model.
        return new Feed(readString, readString2, readString3, readString4, readString5, readString6, readString7, readInt, readString8, readInt2, readInt3, arrayList, readInt5, readString9, readString10, readString11, readString12, readString13, readString14, readString15, readString16, readString17, arrayList2, arrayList3, readInt8, readString18, readString19, readString20, readString21, readString22, readString23, readString24, readString25, readString26, readString27, readString28, readString29, readString30, readString31, readString32, readString33, readString34, readString35, readString36, createStringArrayList, readString37, readString38, createFromParcel, in.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        // Gives Parcelable a typed Feed array of the requested size, with every slot null.
        return new Feed[i];
    }
}
