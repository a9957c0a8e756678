package org.microemu.cldc.sensor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;

import org.microemu.microedition.io.ConnectionImplementation;

/**
 * Stand-in accelerometer, which the emulator lacks. The host's Connector opens "sensor:" URLs
 * through this class. Once a DataListener is set, it replays the text file named by the system
 * property "accelerometer": one sample a line, "x y z" as whole numbers, one sample every 50 ms,
 * from the top again at the end. With no such property it sends nothing.
 */
public class Connection implements ConnectionImplementation, SensorConnection, Runnable {

  private DataListener listener;
  private int[][] samples;
  private volatile boolean open = true;

  public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
    return this;
  }

  public void setDataListener(DataListener listener, int bufferSize) {
    this.listener = listener;
    String file = System.getProperty("accelerometer");
    if (listener == null || file == null || file.length() == 0 || samples != null) {
      return;
    }
    try {
      samples = readSamples(file);
    } catch (IOException e) {
      System.out.println("accelerometer: cannot read " + file + ": " + e);
      return;
    }
    Thread replay = new Thread(this, "accelerometer");
    replay.setDaemon(true);
    replay.start();
  }

  public void run() {
    while (open && samples.length > 0) {
      for (int i = 0; i < samples.length && open; i++) {
        try {
          Thread.sleep(50);
        } catch (InterruptedException e) {
          return;
        }
        Data[] data = new Data[3];
        for (int axis = 0; axis < 3; axis++) {
          data[axis] = new Data(new int[] {samples[i][axis]});
        }
        DataListener target = listener;
        if (target != null) {
          target.dataReceived(this, data, false);
        }
      }
    }
  }

  public void close() {
    open = false;
  }

  private static int[][] readSamples(String file) throws IOException {
    Vector lines = new Vector();
    BufferedReader in = new BufferedReader(new FileReader(file));
    try {
      String line;
      while ((line = in.readLine()) != null) {
        StringTokenizer tokens = new StringTokenizer(line);
        if (!tokens.hasMoreTokens()) {
          continue;
        }
        int[] sample = new int[3];
        for (int axis = 0; axis < 3; axis++) {
          try {
            sample[axis] = Integer.parseInt(tokens.nextToken());
          } catch (RuntimeException e) {
            throw new IOException("not \"x y z\": " + line);
          }
        }
        lines.addElement(sample);
      }
    } finally {
      in.close();
    }
    int[][] all = new int[lines.size()][];
    lines.copyInto(all);
    return all;
  }
}
