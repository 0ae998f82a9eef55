/*
 * Flattens a push into a Parcel and back. writeToParcel writes the fields in one fixed order and
 * CREATOR reads them in that same order, so adding, removing or moving a field means changing both
 * methods together. Strings, longs and ints use the matching Parcel calls, the sender portrait is
 * nested as a Parcelable, and the conversation type travels as its ordinal.
 */
package app.push;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One push parsed from an FCM data message; carried in the "message" extra of the arrived and
 * clicked broadcasts.
 */
public class PushMessage implements Parcelable {
  public ConversationType conversationType;
  public String targetId;
  public String targetName;
  public long timestamp;
  public String objectName;
  public String senderId;
  public String senderName;
  public Uri senderPortrait;
  public String title;
  public String content;
  /** The push's query string: it picks the notification type and ends the click's deep link. */
  public String appData;
  /** The sender's avatar URL, downloaded as the notification's large icon. */
  public String iconUrl;
  public String pushFlag;
  public String notificationId;
  public String tId;
  public int sourceType;
  public String pushId;
  /** JSON object of the push's extras ("imgUrl"). */
  public String extras;

  public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
    @Override
    public PushMessage createFromParcel(Parcel in) {
      PushMessage message = new PushMessage();
      int type = in.readInt();
      // -1 comes back as null; any other value indexes values(), so reordering ConversationType's
      // constants changes which type a parceled push reads back as.
      message.conversationType = type < 0 ? null : ConversationType.values()[type];
      message.targetId = in.readString();
      message.targetName = in.readString();
      message.timestamp = in.readLong();
      message.objectName = in.readString();
      message.senderId = in.readString();
      message.senderName = in.readString();
      // The Uri class's loader is passed so the nested portrait can be recreated.
      message.senderPortrait = in.readParcelable(Uri.class.getClassLoader());
      message.title = in.readString();
      message.content = in.readString();
      message.appData = in.readString();
      message.iconUrl = in.readString();
      message.pushFlag = in.readString();
      message.notificationId = in.readString();
      message.tId = in.readString();
      message.sourceType = in.readInt();
      message.pushId = in.readString();
      message.extras = in.readString();
      return message;
    }

    @Override
    public PushMessage[] newArray(int size) {
      return new PushMessage[size];
    }
  };

  @Override
  public int describeContents() {
    // 0 reports that the contents hold no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(conversationType == null ? -1 : conversationType.ordinal());
    dest.writeString(targetId);
    dest.writeString(targetName);
    dest.writeLong(timestamp);
    dest.writeString(objectName);
    dest.writeString(senderId);
    dest.writeString(senderName);
    // flags are passed on to the portrait's own writeToParcel.
    dest.writeParcelable(senderPortrait, flags);
    dest.writeString(title);
    dest.writeString(content);
    dest.writeString(appData);
    dest.writeString(iconUrl);
    dest.writeString(pushFlag);
    dest.writeString(notificationId);
    dest.writeString(tId);
    dest.writeInt(sourceType);
    dest.writeString(pushId);
    dest.writeString(extras);
  }
}
