package com.quatenix.dormelix.Classes.Common.Views.Gallery;

import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillModel;

/**
 * Told which recommended picture of a GalleryLayout was tapped, and its index in the data list.
 */
public interface OnPictureItemClickListener {
    void onRecommendClick(SkillModel.SkillModel_Recommend data, int nIndexInArray);
}
