/*
 * Gathers the settings for one image upload through chained setters and hands them to
 * UploadService as intent extras. create builds an instance and disables the tapped view, the
 * setters fill the fields, and startUpload checks that the id, request method and tag are present.
 * startUpload then looks up a saved UploadTable row for the same id and tag to pass on earlier
 * upload info, and starts the service. setTagAndIndex is the only setter of tag, so it must run
 * before startUpload.
 */
package com.quatenix.dormelix.Classes.Common.upload;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.activeandroid.query.Select;
import com.quatenix.dormelix.Const.ProjectConst;
import com.welrinix.http.ClientTypeEnum;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UploadExecutor {

  private Context appContext;
  private String requestMethod;
  private String fishId;
  private Class fragmentClass;
  private HashMap<String, String> params = new HashMap<>();
  private ArrayList<String> imagePaths;
  private String imageType;
  private int index = 0;
  private ClientTypeEnum client = ClientTypeEnum.DORMELIX;
  private Map<String, Map<String, String>> nestedParams = new HashMap<>();
  private String fromClassName;
  private String tag;
  private String pid;
  private int retryCount = 0;


  /**
   * Only the application context is kept, so the executor holds no reference to an activity.
   */
  public UploadExecutor(Context context, String id) {
    this.appContext = context.getApplicationContext();
    this.fishId = id;
  }

  /**
   * Disabling the tapped view blocks repeat taps while the upload is being set up; a null view is
   * skipped.
   */
  public static UploadExecutor create(Context context, String id, View v) {
    if (v != null) {
      v.setClickable(false);
    }
    UploadExecutor executor = new UploadExecutor(context, id);
    return executor;
  }

  public UploadExecutor setClient(ClientTypeEnum client) {
    this.client = client;
    return this;
  }

  /**
   * Also records the fragment's class name, which startUpload sends as the fromClassName extra.
   */
  public UploadExecutor setFragmentClass(Class<? extends ProjectBaseFragment> fragmentClass) {
    this.fragmentClass = fragmentClass;
    fromClassName = fragmentClass.getName();
    return this;
  }

  public UploadExecutor setRequestMethod(String method) {
    this.requestMethod = method;
    return this;
  }

  public UploadExecutor setPid(String pid) {
    this.pid = pid;
    return this;
  }

  // The type's string form is "tag,index"
  public UploadExecutor setTagAndIndex(Type type) {
    String typeString = type.toString();
    // For example, "draft,2" gives tag "draft" and index 2; a string without a comma throws
    // ArrayIndexOutOfBoundsException, and a non-numeric second part throws NumberFormatException.
    String[] arr = typeString.split(",");
    tag = arr[0];
    index = Integer.parseInt(arr[1]);
    return this;
  }

  public UploadExecutor setImageParams(UploadImageParams imageParams) {
    this.imageType = imageParams.imageType;
    imagePaths = imageParams.imagePaths;
    return this;
  }

  /**
   * Merges into the existing map, so a later key overwrites an earlier one of the same name; a
   * null map is ignored.
   */
  public UploadExecutor putParams(Map<String, String> params) {
    if (params != null) {
      this.params.putAll(params);
    }
    return this;
  }

  public void startUpload() {
    if (fishId == null) {
      throw new IllegalArgumentException("fishId is null");
    }
    if (requestMethod == null) {
      throw new IllegalArgumentException("request method is null");
    }
    if (tag == null) {
      throw new IllegalArgumentException("tag is null");
    }
    Intent intent = new Intent(appContext, UploadService.class);
    // executeSingle returns the first matching row, or null when no row matches this id and tag.
    UploadTable uploadTable = new Select().from(UploadTable.class)
        .where("fishId = ? and tag = ?", fishId, tag)
        .executeSingle();

    if (uploadTable != null) {
      String json = uploadTable.getUploadedImageInfo();
      // Only a non-empty stored JSON string is forwarded as imageUploadResult.
      if (json != null && !"".equals(json)) {
        intent.putExtra("imageUploadResult", json);
      }
    }
    intent.putStringArrayListExtra("listImagePath", imagePaths);
    intent.putExtra("imageType", imageType);
    // The merged parameters travel as a single JSON string built with the shared Gson instance.
    intent.putExtra("params", ProjectConst.getGson().toJson(params));
    intent.putExtra("method", requestMethod);
    intent.putExtra("fishfarmId", fishId);
    intent.putExtra("fromClassName", fromClassName);
    intent.putExtra("tag", tag);
    intent.putExtra("pid", pid);
    // The enum is passed as a Serializable extra.
    intent.putExtra("client", client);
    appContext.startService(intent);
  }
}
