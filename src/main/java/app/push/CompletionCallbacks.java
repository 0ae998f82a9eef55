package app.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_face_bundled.LoggedDetectorOptions;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ErrorCode;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import flutter.push.TokenInfoReply;

import java.io.File;

import offlinepush.ValueHolder;

/** Merged completion callbacks (push token task, push icon download); kind picks the body. */
public final class CompletionCallbacks implements OnCompleteListener {
  public final int kind;
  public final ValueHolder tokenClient;
  public final TokenInfoReply consumer;
  public final Context context;
  public final Bitmap bitmap;
  public final PushMessage message;
  /** Kind 3: a face detector event's detail, its options and status. */
  public LoggedDetectorOptions options;
  public ErrorCode status;

  /** Kind 7: the token task's completion: the token client keeps the token, the consumer gets it. */
  public CompletionCallbacks(int kind, ValueHolder tokenClient, TokenInfoReply consumer) {
    this.kind = kind;
    this.tokenClient = tokenClient;
    this.consumer = consumer;
    this.context = null;
    this.bitmap = null;
    this.message = null;
  }

  public CompletionCallbacks(int kind, boolean flag) {
    this(kind, null, null);
  }

  /** The icon download's completion: shows the push with the downloaded icon. */
  public CompletionCallbacks(Context context, Bitmap bitmap, PushMessage message) {
    this.kind = 0;
    this.tokenClient = null;
    this.consumer = null;
    this.context = context;
    this.bitmap = bitmap;
    this.message = message;
  }

  @Override
  public final void onComplete(Task task) {
    if (kind != 7) {
      return;
    }
    if (!task.isSuccessful()) {
      Log.w("PushToken", "token fetch failed", task.getException());
      return;
    }
    String token = (String) task.getResult();
    tokenClient.b = token;
    consumer.reply(token);
  }

  /** The downloaded icon file, or null when the download failed. */
  public final void a(File file) {
    NotificationUtils.showNotification(context, file, message);
  }
}
