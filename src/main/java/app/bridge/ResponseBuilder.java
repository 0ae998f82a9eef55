package app.bridge;

import com.google.protobuf.J1_2;

/** The parent a message's child builder reports its changes to. */
public interface ResponseBuilder extends J1_2 {
}
