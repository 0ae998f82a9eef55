package appconfig;

import app.model.Record;

import java.util.ArrayList;

/**
 * The notification channels createNotificationChannel builds once per process and reuses.
 */
public final class ChannelConfig {
    public static ArrayList<Record> channels;
}
