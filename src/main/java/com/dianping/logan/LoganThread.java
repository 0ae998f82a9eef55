/*
 * A single background worker drains the shared request queue j and applies each LoganModel to a
 * lazily set-up logging protocol. The worker holds lock a while handling an item and waits on it
 * when the queue is empty; c() wakes it. The value in item.a picks the work: 1 writes an entry
 * after a daily cleanup of expired day files and a free-space check, 2 prepares a day file and
 * starts an upload on a single-thread executor, and 3 calls the protocol's c(). While r holds
 * 10001, further upload requests are parked in s instead of starting.
 */
package com.dianping.logan;

import offlinepush.ValueHolder;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LoganThread extends Thread {
  public final ConcurrentLinkedQueue j;
  public final String k;
  public final String l;
  /**
   * m is subtracted from the current day value to get the deletion cutoff, n is narrowed to int
   * and passed as the size limit when the protocol is set up, and o is the number of free bytes
   * that must be exceeded before writes go through.
   */
  public final long m;
  public final long n;
  public final long o;
  public final String p;
  public final String q;

  /**
   * a is the monitor the worker holds and waits on; b guards the upload state r and the parked
   * requests in s.
   */
  public final Object a = new Object();
  public final Object b = new Object();

  /**
   * Checked only between items, so clearing it stops the worker after the current item or wake-up.
   */
  public volatile boolean c = true;
  /**
   * True while the worker is busy; c() only notifies when this is false.
   */
  public volatile boolean e_3;
  /**
   * Set to 10001 when an upload task is handed to the executor.
   */
  public int r;
  /**
   * h is the time of the last write and d the day value of the last cleanup; both start at 0, so
   * the first write always runs the cleanup and the free-space check.
   */
  public long h;
  public long d;
  public boolean g;
  public final ConcurrentLinkedQueue s = new ConcurrentLinkedQueue();
  public ExecutorService t;
  public LoganProtocol i;
  public File f;

  public LoganThread(ConcurrentLinkedQueue j, String k, String l, long m, long n, long o, String p, String q) {
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
  }

  /**
   * Notifying only an idle worker is enough, because a busy worker polls the queue again before it
   * waits.
   */
  public final void c() {
    if (!e_3) {
      synchronized (a) {
        a.notify();
      }
    }
  }

  @Override
  public final void run() {
    super.run();
    while (c) {
      synchronized (a) {
        e_3 = true;
        try {
          LoganModel item = (LoganModel) j.poll();
          if (item != null) {
            a(item);
          } else {
            e_3 = false;
            // e_3 is false only around the wait, which is when c() must notify. An item queued
            // while c() still saw e_3 true is found by the second look at the queue.
            if (j.isEmpty()) {
              a.wait();
            }
            e_3 = true;
          }
        } catch (InterruptedException e) {
          e.printStackTrace();
          e_3 = false;
        }
      }
    }
  }

  public final void a(LoganModel item) {
    int type = item.a;
    if (type == 0) {
      return;
    }

    // Items pass only as type 2 with a non-null item.c.d, type 1 with a non-empty item.b.a, or
    // type 3; anything else is dropped.
    if ((type != 2 || item.c == null || item.c.d == null)
        && (type != 1 || item.b == null || TextUtils.isEmpty(item.b.a))
        && item.a != 3) {
      return;
    }

    // Runs once, on the first accepted item; afterwards i is reused.
    if (i == null) {
      if (LoganProtocol.d == null) {
        synchronized (LoganProtocol.class) {
          LoganProtocol.d = new LoganProtocol();
        }
      }
      i = LoganProtocol.d;
      i.c = new OnLoganProtocolStatus(2);
      String appId = k;
      String dir = l;
      int maxSize = (int) n;
      String uid = p;
      String did = q;

      // i.b makes the protocol's d(...) set-up run once per shared LoganProtocol; when
      // CLoganProtocol.e is false, i.a stays null and every later protocol call is skipped by its
      // null check.
      if (!i.b) {
        if (CLoganProtocol.e) {
          if (CLoganProtocol.d == null) {
            synchronized (CLoganProtocol.class) {
              if (CLoganProtocol.d == null) {
                CLoganProtocol created = new CLoganProtocol();
                // c is filled before the instance is published in CLoganProtocol.d.
                created.c = Collections.synchronizedSet(new HashSet<>());
                CLoganProtocol.d = created;
              }
            }
          }
          CLoganProtocol proto = CLoganProtocol.d;
          i.a = proto;
          proto.d(appId, dir, maxSize, uid, did);
          i.b = true;
        } else {
          i.a = null;
        }
      }

      LoganProtocolHandler proto = i.a;
      if (proto != null) {
        ((CLoganProtocol) proto).b();
      }
    }

    if (item.a == 1) {
      WriteAction fileInfo = item.b;
      if (f == null) {
        f = new File(l);
      }
      long now = System.currentTimeMillis();
      // at most once a day, drop day files at or before the expiry cutoff
      if (d >= now || d + 86400000L <= now) {
        long today = Util.getCurrentTime();
        long cutoff = today - m;
        File dir = new File(l);
        if (dir.isDirectory()) {
          String[] files = dir.list();
          if (files != null) {
            for (String name : files) {
              try {
                if (!TextUtils.isEmpty(name)) {
                  String[] parts = name.split("\\.");
                  // Long.valueOf runs before the length test, so any non-numeric name throws and
                  // is caught; with cutoff 1500, "1000" is deleted while "1000.copy" and "2000"
                  // are kept.
                  if (parts.length > 0 && Long.valueOf(parts[0]) <= cutoff && parts.length == 1) {
                    new File(l, name).delete();
                  }
                }
              } catch (Exception ex) {
                ex.printStackTrace();
              }
            }
          }
        }
        // d is stored only after the scan, and the protocol's e() receives the same day value as a
        // string.
        d = today;
        String ts = String.valueOf(today);
        LoganProtocolHandler pp = i.a;
        if (pp != null) {
          ((CLoganProtocol) pp).e(ts);
        }
      }

      now = System.currentTimeMillis();
      // free space is re-checked at most once a minute
      if (now - h > 60000L) {
        boolean ok;
        try {
          StatFs stat = new StatFs(l);
          long blockSize = stat.getBlockSize();
          long avail = stat.getAvailableBlocks();
          // For example, 1000 available blocks of 4096 bytes give 4,096,000 bytes, which passes
          // only if o is below that.
          ok = avail * blockSize > o;
        } catch (IllegalArgumentException ex) {
          ex.printStackTrace();
          // StatFs rejects a bad path with IllegalArgumentException; g then stays false until a
          // later check succeeds.
          ok = false;
        }
        g = ok;
      }
      h = System.currentTimeMillis();
      // When g is false the entry is discarded, not held for later.
      if (g) {
        LoganProtocolHandler proto = i.a;
        if (proto != null) {
          ((CLoganProtocol) proto).f(fileInfo.f, fileInfo.a, fileInfo.e, fileInfo.d, fileInfo.c, fileInfo.b);
        }
      }
    } else if (item.a == 2) {
      if (item.c.d != null) {
        synchronized (b) {
          // an upload is already running; keep this request for later
          if (r == 10001) {
            s.add(item);
          } else {
            b(item.c);
          }
        }
      }
    } else if (item.a == 3) {
      if (i != null) {
        LoganProtocolHandler pp = i.a;
        if (pp != null) {
          ((CLoganProtocol) pp).c();
        }
      }
    }
  }

  /**
   * Resolves the requested day file under directory l, points upload.c at it or at a copy, and
   * starts the upload task; it is called with lock b held, so the write to r stays ordered with
   * the check in a().
   */
  public final void b(SendAction upload) {
    String dir = l;
    if (TextUtils.isEmpty(dir) || upload == null || upload.d == null) return;
    String filename = (String) upload.b;
    if (!TextUtils.isEmpty(dir)) {
      StringBuilder builder = new StringBuilder(dir);
      String separator = File.separator;
      String path = builder.append(separator).append(filename).toString();
      File f = new File(path);
      if (f.exists() && f.isFile()) {
        String logPath = new StringBuilder(dir).append(separator)
            .append((String) upload.b)
            .toString();

        // today's file is still being written, so upload a copy of it
        if (((String) upload.b).equals(String.valueOf(Util.getCurrentTime()))) {
          if (i != null) {
            LoganProtocolHandler pp = i.a;
            if (pp != null) {
              ((CLoganProtocol) pp).c();
            }
          }
          String copyPath = new StringBuilder(dir).append(separator)
              .append((String) upload.b).append(".copy").toString();
          FileInputStream fis = null;
          FileOutputStream fos = null;
          try {
            File src = new File(logPath);
            fis = new FileInputStream(src);
            File dst = new File(copyPath);
            fos = new FileOutputStream(dst);
            // Copies in 1 KB chunks, flushing after each one.
            byte[] buf = new byte[1024];
            while (true) {
              int len = fis.read(buf);
              if (len < 0) break;
              fos.write(buf, 0, len);
              fos.flush();
            }
          } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            // On a copy failure the method returns without setting upload.c or starting the task,
            // and r keeps its value.
            return;
          } catch (IOException ex) {
            ex.printStackTrace();
            return;
          } finally {
            if (fis != null) {
              try {
                fis.close();
              } catch (Exception err) {
                err.printStackTrace();
              }
            }
            if (fos != null) {
              try {
                fos.close();
              } catch (Exception err) {
                err.printStackTrace();
              }
            }
          }
          upload.c = copyPath;
        } else {
          upload.c = logPath;
        }
        SendLogRunnable uploadTask = (SendLogRunnable) upload.d;
        uploadTask.d = upload;
        uploadTask.c = new ValueHolder(this, 18);
        // r is set before execute, so type-2 items arriving while the task runs are parked in s.
        r = 10001;

        if (t == null) {
          // Created once, on the first upload; with a single thread, uploads run in submission
          // order.
          t = Executors.newSingleThreadExecutor(new SendLogThreadFactory(1));
        }
        t.execute((SendLogRunnable) upload.d);
        return;
      }
    }
    // A missing file leaves upload.c empty and starts no task.
    upload.c = "";
  }
}
