/*
 * Model that holds a list of child models, which list view adapters read by reference. destroy
 * destroys each child and then empties the list.
 */
package com.pelviren.HoneyAnt.MVC;

import java.util.ArrayList;

public class HAListModel extends HAModel {

    public ArrayList<HAModel> modelList = new ArrayList< HAModel >();

    public ArrayList<HAModel> getModelList() {
        return this.modelList;
    }

    @Override
    public void destroy() {
        super.destroy();
        for ( HAModel model : this.modelList ) {
            model.destroy();
        }
        this.modelList.clear();
    }

}
