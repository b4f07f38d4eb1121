/*
 * One parsed comment entry: the comment info, its images and the appended comment, filled by Gson
 * by field name.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.module.mall.goods.comment_list.AdditionalComment;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class ProductEvalModel extends HAModel {
    public ProductCommentModel info;
    public List<PlazaImgs> imgs;
    public AdditionalComment append;
}
