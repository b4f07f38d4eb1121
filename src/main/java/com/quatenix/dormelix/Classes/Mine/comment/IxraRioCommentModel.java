/*
 * Holds one shop review as IxraRioCommentPtr deserializes it with Gson. Gson maps fields by name,
 * so the public field names must match the response keys. comments feeds the row's text and stars,
 * images feeds the picture strip and album, and actionStatus carries a like value.
 */
package com.quatenix.dormelix.Classes.Mine.comment;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class IxraRioCommentModel extends HAModel<IxraRioCommentModel> {


  public ActionStatusEntity actionStatus;
  public CommentsEntity comments;
  public ImagesEntity images;

  public ActionStatusEntity getActionStatus() {
    return actionStatus;
  }

  public CommentsEntity getComments() {
    return comments;
  }

  public ImagesEntity getImages() {
    return images;
  }

  @Override
  public IxraRioCommentModel getModule() {
    // Returns a fresh empty instance, not this one.
    return new IxraRioCommentModel();
  }

  public static class ActionStatusEntity extends HAModel {
    public int like;
  }

  public static class CommentsEntity extends HAModel {
    public String comment_id;
    public String shop_id;
    public String user_id;
    public String content;
    /**
     * Kept as text; the adapter parses it to an int for the star view, so it must be a whole
     * number.
     */
    public String score;
    public String shop_name;
    public String format_time;

    public String getFormat_time() {
      return format_time;
    }

    public String getComment_id() {
      return comment_id;
    }

    public String getShop_id() {
      return shop_id;
    }

    public String getUser_id() {
      return user_id;
    }

    public String getContent() {
      return content;
    }

    public String getScore() {
      return score;
    }

    public String getShop_name() {
      return shop_name;
    }
  }

  public static class ImagesEntity extends HAModel {
    /**
     * The adapter reads only list, so total can differ from the number of pictures shown.
     */
    public int total;
    public List<ListEntity> list;

    public int getTotal() {
      return total;
    }

    public List<ListEntity> getList() {
      return list;
    }

  }

  public static class ListEntity extends HAModel {
    public String img_id;
    public String url;
    public String url_small;
    public String url_big;
    /**
     * Sizes arrive as text and are not copied into the album models.
     */
    public String width;
    public String height;
  }
}
