// Stand-in for the crash reporter's rollout assignment and the encoder of its list.
package com.google.firebase.crashlytics.internal.metadata;

import com.google.firebase.encoders.DataEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

public abstract class RolloutAssignment {
  /** Encodes a list of AutoValue_RolloutAssignment as the rollouts state document. */
  public static final DataEncoder ROLLOUT_ASSIGNMENT_JSON_ENCODER = new DataEncoder() {
    @Override
    public void encode(Object value, Writer writer) throws IOException {
      writer.write(encode(value));
    }

    // Encodes the whole list wrapped under rolloutsState. The public encoder encodes one
    // assignment object.
    @Override
    public String encode(Object value) {
      try {
        JSONArray rollouts = new JSONArray();
        for (Object item : (List) value) {
          AutoValue_RolloutAssignment rollout = (AutoValue_RolloutAssignment) item;
          rollouts.put(new JSONObject().put("rolloutId", rollout.rolloutId).put("parameterKey", rollout.parameterKey)
              .put("parameterValue", rollout.parameterValue).put("variantId", rollout.variantId)
              .put("templateVersion", rollout.templateVersion));
        }
        return new JSONObject().put("rolloutsState", rollouts).toString();
      } catch (JSONException e) {
        throw new IllegalArgumentException(e);
      }
    }
  };
}
