/*
 * Reads acceleration, rotation, temperature and combined motion once, each update call refreshing
 * what its getters return, then enables shock, step and tap detection. It drains the queued shocks
 * and taps, reading axis and direction after each getNext call, reports the step count if one
 * arrived, and releases the device.
 */
import brimelix.CurieImu;
import java.util.Arrays;

/** Opens the IMU, prints its readings and the events its detections send, and releases it. */
public class CurieImuExample {
  public static void main(String[] args) throws InterruptedException {
    CurieImu imu = new CurieImu();
    imu.updateAccel();
    System.out.println("accel: " + Arrays.toString(imu.getAccel()));
    imu.updateGyro();
    System.out.println("gyro: " + Arrays.toString(imu.getGyro()));
    System.out.println("temperature: " + imu.getTemperature());
    imu.updateMotion();
    System.out.println("motion: " + Arrays.toString(imu.getMotion()));

    imu.enableShockDetection(true);
    imu.enableStepCounter(true);
    imu.enableTapDetection(true);
    // Gives the enabled detections time to report before their queues are read.
    Thread.sleep(200);
    while (imu.isShockDetected()) {
      imu.getNextShock();
      System.out.println("shock: axis " + imu.getAxis() + ", direction " + imu.getDirection());
    }
    while (imu.isTapDetected()) {
      imu.getNextTap();
      System.out.println("tap: axis " + imu.getAxis() + ", direction " + imu.getDirection());
    }
    if (imu.isStepDetected())
      System.out.println("steps: " + imu.getStepCount());
    imu.delete();
  }
}
