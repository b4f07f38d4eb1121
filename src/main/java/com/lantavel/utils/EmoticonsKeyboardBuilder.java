/*
 * Stores a list of emoticon sets in the nested Builder; build() wraps that same Builder in the
 * outer object, so the builder's state stays reachable through the public builder field.
 */
package com.lantavel.utils;

import com.lantavel.bean.EmoticonSetBean;

import java.util.ArrayList;

public class EmoticonsKeyboardBuilder {

    public static class Builder {
        ArrayList<EmoticonSetBean> emoticonSets = new ArrayList<EmoticonSetBean>();

        public ArrayList<EmoticonSetBean> getEmoticonSets() {
            return emoticonSets;
        }

        public Builder setEmoticonSets(ArrayList<EmoticonSetBean> emoticonSets) {
            // Keeps the caller's list reference without copying, so later edits to that list show
            // through getEmoticonSets.
            this.emoticonSets = emoticonSets;
            return this;
        }

        public EmoticonsKeyboardBuilder build() {
            return new EmoticonsKeyboardBuilder(this);
        }
    }

    public Builder builder;

    public EmoticonsKeyboardBuilder(Builder builder) {
        this.builder = builder;
    }
}
