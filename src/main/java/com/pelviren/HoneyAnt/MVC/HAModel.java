package com.pelviren.HoneyAnt.MVC;

import com.google.gson.JsonObject;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Base model whose item type is always 0 unless a subclass overrides it.
 */
public class HAModel<T> implements Serializable, MultiItemEntity {
    public Object tag;
    /** Null for a data row; set on the list's trailing row, which shows loading more or the end. */
    public ModelType modelType;

    public enum ModelType {
        loading_more, loading_end
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Does nothing here; subclasses fill fields from the parsed JSON.
     */
    public void parseJson(JsonObject json) {
    }

    /**
     * Lets go of what the model holds (its tag); list models destroy their children too.
     */
    public void destroy() {
        tag = null;
    }

    /**
     * A fresh empty model of the same kind; subclasses hand out their own.
     */
    public Object getModule() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh model of the same kind for the list's trailing "no more" row. */
    public Object getLEModules() {
        HAModel<?> model = (HAModel<?>) getModule();
        model.modelType = ModelType.loading_end;
        return model;
    }

    /** A fresh model of the same kind for the list's trailing "loading more" row. */
    public Object getLMModules() {
        HAModel<?> model = (HAModel<?>) getModule();
        model.modelType = ModelType.loading_more;
        return model;
    }

    /** A fresh model of the same kind for the list's header row. */
    public Object getHeadModules() {
        return getModule();
    }
}
