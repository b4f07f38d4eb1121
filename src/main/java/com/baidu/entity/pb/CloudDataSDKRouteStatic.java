/*
 * Carries six repeated message lists (field numbers 1 to 6: link, admin code, cross, straight,
 * action and action GP entries) for protobuf serialization. mergeFrom routes each length-delimited
 * tag to the matching add method, so parsing appends elements to the lists in the order they
 * arrive. writeTo emits the lists in field-number order, writing every element of one list before
 * starting the next. getSerializedSize runs through the lists in that same sequence, summing each
 * element's size and caching the total for getCachedSize. No field is required, so isInitialized
 * always passes.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class CloudDataSDKRouteStatic extends MessageMicro
{
  /**
   * These constants are declared alphabetically, not in wire order; the wire order follows the
   * numbers, with the link list first and the action GP list last.
   */
  public static final int ACTION_GP_LIST_FIELD_NUMBER = 6;
  public static final int ACTION_LIST_FIELD_NUMBER = 5;
  public static final int ADMIN_CODE_LIST_FIELD_NUMBER = 2;
  public static final int CROSS_LIST_FIELD_NUMBER = 3;
  public static final int LINK_LIST_FIELD_NUMBER = 1;
  public static final int STRAIGHT_LIST_FIELD_NUMBER = 4;
  /**
   * Each list starts as the shared immutable empty list; the add methods swap in an ArrayList on
   * first use, and the getters return the field itself rather than a copy.
   */
  private List<RSLinkInfo> linkList_ = Collections.emptyList();
  private List<RSAdmin> adminCodeList_ = Collections.emptyList();
  private List<RSCrossInfo> crossList_ = Collections.emptyList();
  private List<RSStraightInfo> straightList_ = Collections.emptyList();
  private List<RSActionMap> actionList_ = Collections.emptyList();
  private List<RSActionGPInfo> actionGpList_ = Collections.emptyList();
  private int cachedSize = -1;

  public static CloudDataSDKRouteStatic parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (CloudDataSDKRouteStatic)new CloudDataSDKRouteStatic()
      .mergeFrom(data);
  }

  /**
   * A null info is ignored; a non-null entry is appended at the end and becomes element
   * getActionGpListCount() - 1.
   */
  public CloudDataSDKRouteStatic addActionGpList(RSActionGPInfo info)
  {
    if (info == null)
      return this;
    // Same empty-list check as the other adders: the immutable emptyList cannot take elements, so
    // it is replaced before the add.
    if (this.actionGpList_.isEmpty())
      this.actionGpList_ = new ArrayList();
    this.actionGpList_.add(info);
    return this;
  }

  public CloudDataSDKRouteStatic addActionList(RSActionMap map)
  {
    if (map == null)
      return this;
    if (this.actionList_.isEmpty())
      this.actionList_ = new ArrayList();
    this.actionList_.add(map);
    return this;
  }

  public CloudDataSDKRouteStatic addAdminCodeList(RSAdmin admin)
  {
    if (admin == null)
      return this;
    if (this.adminCodeList_.isEmpty())
      this.adminCodeList_ = new ArrayList();
    this.adminCodeList_.add(admin);
    return this;
  }

  public CloudDataSDKRouteStatic addCrossList(RSCrossInfo info)
  {
    if (info == null)
      return this;
    if (this.crossList_.isEmpty())
      this.crossList_ = new ArrayList();
    this.crossList_.add(info);
    return this;
  }

  public CloudDataSDKRouteStatic addLinkList(RSLinkInfo info)
  {
    if (info == null)
      return this;
    if (this.linkList_.isEmpty())
      this.linkList_ = new ArrayList();
    this.linkList_.add(info);
    return this;
  }

  public CloudDataSDKRouteStatic addStraightList(RSStraightInfo info)
  {
    if (info == null)
      return this;
    if (this.straightList_.isEmpty())
      this.straightList_ = new ArrayList();
    this.straightList_.add(info);
    return this;
  }

  /**
   * Resets all six lists to the empty list and invalidates the cached size, so the next
   * getCachedSize recomputes it.
   */
  public final CloudDataSDKRouteStatic clear()
  {
    clearLinkList();
    clearAdminCodeList();
    clearCrossList();
    clearStraightList();
    clearActionList();
    clearActionGpList();
    this.cachedSize = -1;
    return this;
  }

  public CloudDataSDKRouteStatic clearActionGpList()
  {
    this.actionGpList_ = Collections.emptyList();
    return this;
  }

  public CloudDataSDKRouteStatic clearActionList()
  {
    this.actionList_ = Collections.emptyList();
    return this;
  }

  public CloudDataSDKRouteStatic clearAdminCodeList()
  {
    this.adminCodeList_ = Collections.emptyList();
    return this;
  }

  public CloudDataSDKRouteStatic clearCrossList()
  {
    this.crossList_ = Collections.emptyList();
    return this;
  }

  public CloudDataSDKRouteStatic clearLinkList()
  {
    this.linkList_ = Collections.emptyList();
    return this;
  }

  public CloudDataSDKRouteStatic clearStraightList()
  {
    this.straightList_ = Collections.emptyList();
    return this;
  }

  /**
   * index is zero-based and must be less than getActionGpListCount().
   */
  public RSActionGPInfo getActionGpList(int index)
  {
    return this.actionGpList_.get(index);
  }

  public int getActionGpListCount()
  {
    return this.actionGpList_.size();
  }

  public List<RSActionGPInfo> getActionGpListList()
  {
    return this.actionGpList_;
  }

  public RSActionMap getActionList(int index)
  {
    return this.actionList_.get(index);
  }

  public int getActionListCount()
  {
    return this.actionList_.size();
  }

  public List<RSActionMap> getActionListList()
  {
    return this.actionList_;
  }

  public RSAdmin getAdminCodeList(int index)
  {
    return this.adminCodeList_.get(index);
  }

  public int getAdminCodeListCount()
  {
    return this.adminCodeList_.size();
  }

  public List<RSAdmin> getAdminCodeListList()
  {
    return this.adminCodeList_;
  }

  @Override
  public int getCachedSize()
  {
    // A negative value means no size has been computed since construction or clear(), so one is
    // computed and cached first.
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public RSCrossInfo getCrossList(int index)
  {
    return this.crossList_.get(index);
  }

  public int getCrossListCount()
  {
    return this.crossList_.size();
  }

  public List<RSCrossInfo> getCrossListList()
  {
    return this.crossList_;
  }

  public RSLinkInfo getLinkList(int index)
  {
    return this.linkList_.get(index);
  }

  public int getLinkListCount()
  {
    return this.linkList_.size();
  }

  public List<RSLinkInfo> getLinkListList()
  {
    return this.linkList_;
  }

  @Override
  public int getSerializedSize()
  {
    // Each loop sums one list and then fetches the next list's iterator; the chain follows the
    // same list order as writeTo and must stay aligned with it.
    int size = 0;
    Iterator<RSLinkInfo> linkIterator = getLinkListList().iterator();
    Iterator<RSAdmin> adminIterator;
    while (true)
    {
      if (!linkIterator.hasNext())
      {
        adminIterator = getAdminCodeListList().iterator();
        break;
      }
      // computeMessageSize counts the tag, the length prefix and the nested message's own size;
      // for example, a 20-byte link entry adds 1 + 1 + 20 = 22.
      size += CodedOutputStreamMicro.computeMessageSize(1, linkIterator.next());
    }
    Iterator<RSCrossInfo> crossIterator;
    while (true)
    {
      if (!adminIterator.hasNext())
      {
        crossIterator = getCrossListList().iterator();
        break;
      }
      size += CodedOutputStreamMicro.computeMessageSize(2, adminIterator.next());
    }
    Iterator<RSStraightInfo> straightIterator;
    while (true)
    {
      if (!crossIterator.hasNext())
      {
        straightIterator = getStraightListList().iterator();
        break;
      }
      size += CodedOutputStreamMicro.computeMessageSize(3, crossIterator.next());
    }
    Iterator<RSActionMap> actionIterator;
    while (true)
    {
      if (!straightIterator.hasNext())
      {
        actionIterator = getActionListList().iterator();
        break;
      }
      size += CodedOutputStreamMicro.computeMessageSize(4, straightIterator.next());
    }
    Iterator<RSActionGPInfo> actionGpIterator;
    while (true)
    {
      if (!actionIterator.hasNext())
      {
        actionGpIterator = getActionGpListList().iterator();
        break;
      }
      size += CodedOutputStreamMicro.computeMessageSize(5, actionIterator.next());
    }
    while (true)
    {
      if (!actionGpIterator.hasNext())
      {
        // The total is stored so that getCachedSize can return it without walking the lists again.
        this.cachedSize = size;
        return size;
      }
      size += CodedOutputStreamMicro.computeMessageSize(6, actionGpIterator.next());
    }
  }

  public RSStraightInfo getStraightList(int index)
  {
    return this.straightList_.get(index);
  }

  public int getStraightListCount()
  {
    return this.straightList_.size();
  }

  public List<RSStraightInfo> getStraightListList()
  {
    return this.straightList_;
  }

  /**
   * No required fields exist here, and nested messages are not checked.
   */
  public final boolean isInitialized()
  {
    return true;
  }

  @Override
  public CloudDataSDKRouteStatic mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      // Unknown tags are skipped by parseUnknownField; when it returns false, the case falls
      // through to case 0 and parsing ends with the lists as read so far.
      default:
        if (parseUnknownField(input, tag))
          continue;
      case 0:
        return this;
      // Tags 10, 18, 26, 34, 42 and 50 are fields 1 to 6, each length-delimited ((n << 3) | 2);
      // each case builds a fresh message, fills it from the stream and appends it.
      case 10:
        RSLinkInfo linkInfo = new RSLinkInfo();
        input.readMessage(linkInfo);
        addLinkList(linkInfo);
        break;
      case 18:
        RSAdmin admin = new RSAdmin();
        input.readMessage(admin);
        addAdminCodeList(admin);
        break;
      case 26:
        RSCrossInfo crossInfo = new RSCrossInfo();
        input.readMessage(crossInfo);
        addCrossList(crossInfo);
        break;
      case 34:
        RSStraightInfo straightInfo = new RSStraightInfo();
        input.readMessage(straightInfo);
        addStraightList(straightInfo);
        break;
      case 42:
        RSActionMap actionMap = new RSActionMap();
        input.readMessage(actionMap);
        addActionList(actionMap);
        break;
      // This is the last case, so no break is needed: control leaves the switch and the loop reads
      // the next tag.
      case 50:
        RSActionGPInfo actionGpInfo = new RSActionGPInfo();
        input.readMessage(actionGpInfo);
        addActionGpList(actionGpInfo);
      }
    }
  }

  /**
   * Replaces an existing element in place; a null info leaves the list unchanged, and index must
   * already exist.
   */
  public CloudDataSDKRouteStatic setActionGpList(int index, RSActionGPInfo info)
  {
    if (info == null)
      return this;
    this.actionGpList_.set(index, info);
    return this;
  }

  public CloudDataSDKRouteStatic setActionList(int index, RSActionMap map)
  {
    if (map == null)
      return this;
    this.actionList_.set(index, map);
    return this;
  }

  public CloudDataSDKRouteStatic setAdminCodeList(int index, RSAdmin admin)
  {
    if (admin == null)
      return this;
    this.adminCodeList_.set(index, admin);
    return this;
  }

  public CloudDataSDKRouteStatic setCrossList(int index, RSCrossInfo info)
  {
    if (info == null)
      return this;
    this.crossList_.set(index, info);
    return this;
  }

  public CloudDataSDKRouteStatic setLinkList(int index, RSLinkInfo info)
  {
    if (info == null)
      return this;
    this.linkList_.set(index, info);
    return this;
  }

  public CloudDataSDKRouteStatic setStraightList(int index, RSStraightInfo info)
  {
    if (info == null)
      return this;
    this.straightList_.set(index, info);
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // Lists are written one after another in field-number order, and elements within a list keep
    // their list order.
    Iterator<RSLinkInfo> linkIterator = getLinkListList().iterator();
    Iterator<RSAdmin> adminIterator;
    while (true)
    {
      if (!linkIterator.hasNext())
      {
        adminIterator = getAdminCodeListList().iterator();
        break;
      }
      output.writeMessage(1, linkIterator.next());
    }
    Iterator<RSCrossInfo> crossIterator;
    while (true)
    {
      if (!adminIterator.hasNext())
      {
        crossIterator = getCrossListList().iterator();
        break;
      }
      output.writeMessage(2, adminIterator.next());
    }
    Iterator<RSStraightInfo> straightIterator;
    while (true)
    {
      if (!crossIterator.hasNext())
      {
        straightIterator = getStraightListList().iterator();
        break;
      }
      output.writeMessage(3, crossIterator.next());
    }
    Iterator<RSActionMap> actionIterator;
    while (true)
    {
      if (!straightIterator.hasNext())
      {
        actionIterator = getActionListList().iterator();
        break;
      }
      output.writeMessage(4, straightIterator.next());
    }
    Iterator<RSActionGPInfo> actionGpIterator;
    while (true)
    {
      if (!actionIterator.hasNext())
      {
        actionGpIterator = getActionGpListList().iterator();
        break;
      }
      output.writeMessage(5, actionIterator.next());
    }
    while (true)
    {
      // Returns once the action GP list, field 6, is exhausted.
      if (!actionGpIterator.hasNext())
        return;
      output.writeMessage(6, actionGpIterator.next());
    }
  }

  /**
   * Reads until the stream ends or parseUnknownField rejects a tag, and returns the newly filled
   * message.
   */
  public static CloudDataSDKRouteStatic parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new CloudDataSDKRouteStatic().mergeFrom(input);
  }
}
