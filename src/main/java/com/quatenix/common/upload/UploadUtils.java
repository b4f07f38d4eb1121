package com.quatenix.common.upload;

import com.blankj.utilcode.util.GsonUtils;
import com.quatenix.dormelix.common.database.main.UploadTable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Builds a draft row of the upload table from an upload's parameters, under the keys that UploadService reads
 * ("upload_pid", "local_image_path_list", "upload_image_result", "upload_info_url_path", "draft_edit_page_class_name").
 */
public final class UploadUtils {
    private UploadUtils() {
    }

    public static UploadTable createUploadTable(Map<String, String> params) {
        UploadTable table = new UploadTable();
        table.setPid(params.get("upload_pid"));
        table.setParams(GsonUtils.toJson(params));
        table.setImagePath(params.get("local_image_path_list"));
        table.setUploadedImageInfo(params.get("upload_image_result"));
        table.setMethod(params.get("upload_info_url_path"));
        table.setFromClassName(params.get("draft_edit_page_class_name"));
        table.setLastdate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return table;
    }
}
