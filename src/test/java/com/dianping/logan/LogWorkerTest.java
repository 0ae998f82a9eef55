/*
 * Drives LoganThread against a temporary log directory whose reported free space is set through
 * ShadowStatFs. The first test runs the thread, queues a write and an item of type 3, waits for
 * today's day file to hold the line, and checks which old day files were removed. The second
 * reports no free space and checks that a direct write leaves no day file. The third uploads
 * today's log as a copy, then covers a send held while r is 10001 and released by a ValueHolder
 * callback.
 */
package com.dianping.logan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import offlinepush.ValueHolder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class LogWorkerTest {
  static final long DAY = 86400000L;
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  File dir;
  LoganThread worker;
  /**
   * Day files are named by the decimal string of Util.getCurrentTime(), like today and the expired
   * and kept names in the first test.
   */
  final String today = String.valueOf(Util.getCurrentTime());

  @Before
  public void setUp() throws Exception {
    LoganProtocol.d = null;
    CLoganProtocol.d = null;
    dir = tmp.newFolder("log");
    // The first test's file ages straddle the 7 * DAY given here: a file 8 days old must go and
    // one 6 days old must stay.
    worker = new LoganThread(new ConcurrentLinkedQueue(), tmp.getRoot().getPath(), dir.getPath(), 7 * DAY, 1 << 20, 4096,
        "0123456789abcdef", "fedcba9876543210");
  }

  static LoganModel item(int type) {
    LoganModel item = new LoganModel();
    item.a = type;
    return item;
  }

  static LoganModel write(String log) {
    LoganModel item = item(1);
    item.b = new WriteAction();
    item.b.a = log;
    item.b.d = "main";
    return item;
  }

  static LoganModel send(String day, SendLogRunnable upload) {
    LoganModel item = item(2);
    item.c = new SendAction();
    item.c.b = day;
    item.c.d = upload;
    return item;
  }

  String dayFile() throws Exception {
    File file = new File(dir, today);
    return !file.exists() ? "" : new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
  }

  @Test
  public void writesFlushesAndDeletesExpiredDayFiles() throws Exception {
    // The arguments are block count, free blocks and available blocks, so all 100 blocks are free
    // here; the second test sets both free counts to 0.
    ShadowStatFs.registerStats(dir, 100, 100, 100);
    String expired = String.valueOf(Util.getCurrentTime() - 8 * DAY);
    String kept = String.valueOf(Util.getCurrentTime() - 6 * DAY);
    // The .copy file carries the expired time yet must survive, so the age rule does not remove
    // names with that suffix.
    for (String name : new String[] {expired, kept, expired + ".copy"}) {
      new File(dir, name).createNewFile();
    }
    worker.start();
    worker.j.add(write("hello"));
    worker.j.add(item(3));
    worker.c();
    // Polls every 20 ms for up to 5 seconds, since the write lands on the worker thread.
    for (long end = System.currentTimeMillis() + 5000; !dayFile().contains("hello") && System.currentTimeMillis() < end; ) {
      Thread.sleep(20);
    }
    worker.c = false;
    worker.interrupt();
    worker.join(5000);

    assertFalse(new File(dir, expired).exists());
    assertTrue(new File(dir, kept).exists());
    assertTrue(new File(dir, expired + ".copy").exists());
    assertTrue(dayFile(), dayFile().contains("\"c\":\"hello\""));
  }

  @Test
  public void refusesWritesWhenSpaceIsShort() throws Exception {
    ShadowStatFs.registerStats(dir, 100, 0, 0);
    // a is called on the test thread and the thread is never started, so the file can be checked
    // straight away.
    worker.a(write("dropped"));
    worker.a(item(3));
    assertEquals("", dayFile());
  }

  @Test
  public void uploadsTodayAsACopyAndResumesWaitingSends() throws Exception {
    ShadowStatFs.registerStats(dir, 100, 100, 100);
    List<String> uploaded = new ArrayList<>();
    SendLogRunnable upload = new SendLogRunnable() {
      @Override
      public void sendLog(File file) {
        try {
          uploaded.add(file.getName() + ":" + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
          throw new AssertionError(e);
        }
      }
    };
    worker.a(write("line"));
    worker.a(send(today, upload));
    worker.t.shutdown();
    assertTrue(worker.t.awaitTermination(5, TimeUnit.SECONDS));
    assertEquals(1, uploaded.size());
    // The upload sees today's name plus .copy holding the written line, and that copy is gone
    // afterwards.
    assertTrue(uploaded.get(0), uploaded.get(0).startsWith(today + ".copy:{\"c\":\"line\""));
    assertFalse(new File(dir, today + ".copy").exists());
    assertEquals(10002, worker.r);

    // With r at 10001 the send must wait in s; a ValueHolder callback with 10002 moves it into j
    // and empties s.
    worker.r = 10001;
    LoganModel waiting = send(today, upload);
    worker.a(waiting);
    assertTrue(worker.s.contains(waiting));
    new ValueHolder(worker, 18).onCallBack(10002);
    assertTrue(worker.j.contains(waiting));
    assertTrue(worker.s.isEmpty());
  }
}
