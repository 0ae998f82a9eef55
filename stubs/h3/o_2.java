// Stand-in for the crash reporter's rollout assignment and the encoder of its list.
package h3;

import com.google.firebase.encoders.DataEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

public abstract class o_2 {
  /** Encodes a list of h3.b_2 as the rollouts state document. */
  public static final DataEncoder a = new DataEncoder() {
    @Override
    public void encode(Object value, Writer writer) throws IOException {
      writer.write(encode(value));
    }

    @Override
    public String encode(Object value) {
      try {
        JSONArray rollouts = new JSONArray();
        for (Object item : (List) value) {
          b_2 rollout = (b_2) item;
          rollouts.put(new JSONObject().put("rolloutId", rollout.a).put("parameterKey", rollout.b)
              .put("parameterValue", rollout.c).put("variantId", rollout.d).put("templateVersion", rollout.e));
        }
        return new JSONObject().put("rolloutsState", rollouts).toString();
      } catch (JSONException e) {
        throw new IllegalArgumentException(e);
      }
    }
  };
}
