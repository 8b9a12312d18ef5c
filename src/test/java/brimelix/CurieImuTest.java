/*
 * Exercises CurieImu end to end with a fresh instance opened before each test and deleted after
 * it. Sensor tests call an update method before reading its getters. Detection tests enable a
 * feature and then poll, since its events arrive only afterwards and not at once.
 */
package brimelix;

import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs each job through the binding, the native driver and the board stand-in on stubs/board.txt. */
public class CurieImuTest {
  private CurieImu imu;

  @Before
  public void open() {
    imu = new CurieImu();
  }

  @After
  public void release() {
    imu.delete();
  }

  /**
   * Polls every 10 ms for at most 500 rounds, about five seconds, then asserts once more so a
   * condition that never holds fails instead of hanging.
   */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
      Thread.sleep(10);
    assertTrue(condition.getAsBoolean());
  }

  @Test
  public void constants() {
    assertEquals(0xF0, javaupm_curieimu.FIRMATA_START_SYSEX);
    assertEquals(0xF7, javaupm_curieimuConstants.FIRMATA_END_SYSEX);
    assertEquals(6, javaupm_curieimu.FIRMATA_CURIE_IMU_READ_MOTION);
    assertEquals(2, javaupm_curieimu.Z);
  }

  @Test
  public void openWithPinAndDeleteTwice() {
    CurieImu other = new CurieImu(3);
    // Deleting a second time must not throw.
    other.delete();
    other.delete();
  }

  /** Run in a JVM without CURIEIMU_BOARD by noBoardThrows(). */
  public static void main(String[] args) {
    try {
      new CurieImu();
    } catch (RuntimeException e) {
      // Prints exactly this word with no newline, because noBoardThrows compares it with the
      // child's entire output.
      System.out.print("caught");
    }
  }

  @Test
  public void noBoardThrows() throws Exception {
    ProcessBuilder java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "-cp", System.getProperty("java.class.path"),
        "-Djava.library.path=" + System.getProperty("java.library.path"), getClass().getName());
    // Without this variable the constructor must throw in the child; merging stderr means any
    // stack trace or extra output breaks the equality.
    java.environment().remove("CURIEIMU_BOARD");
    Process run = java.redirectErrorStream(true).start();
    assertEquals("caught", new String(run.getInputStream().readAllBytes()));
  }

  @Test
  public void accelWithNegativeValues() {
    imu.updateAccel();
    // The negative y value checks that readings come back as signed shorts.
    assertArrayEquals(new short[] {120, -340, 16000}, imu.getAccel());
    assertEquals(120, imu.getAccelX());
    assertEquals(-340, imu.getAccelY());
    assertEquals(16000, imu.getAccelZ());
  }

  @Test
  public void gyro() {
    imu.updateGyro();
    assertArrayEquals(new short[] {-5, 7, 900}, imu.getGyro());
    assertEquals(-5, imu.getGyroX());
    assertEquals(7, imu.getGyroY());
    assertEquals(900, imu.getGyroZ());
  }

  @Test
  public void temperature() {
    assertEquals(31, imu.getTemperature());
  }

  @Test
  public void motion() {
    imu.updateMotion();
    assertArrayEquals(new short[] {120, -340, 16000, -5, 7, 900}, imu.getMotion());
    // updateMotion also refreshes the values the single-axis gyro getters return.
    assertEquals(-5, imu.getGyroX());
  }

  @Test(timeout = 5000)
  public void proceedReleasesWaiter() throws InterruptedException {
    // The waiter blocks in waitForResponse until proceed is called under the same lock; the
    // timeout turns a missed wakeup into a failure.
    Thread waiter = new Thread(() -> {
      imu.lock();
      imu.waitForResponse();
      imu.unlock();
    });
    waiter.start();
    imu.lock();
    imu.proceed();
    imu.unlock();
    waiter.join();
  }

  @Test
  public void shocksOldestFirstThenEmpty() throws InterruptedException {
    assertFalse(imu.isShockDetected());
    imu.enableShockDetection(true);
    await(imu::isShockDetected);
    imu.getNextShock();
    assertEquals(0, imu.getAxis());
    assertEquals(1, imu.getDirection());
    // Shocks come out oldest first, x positive then z negative, and the queue is empty once both
    // are taken.
    await(imu::isShockDetected);
    imu.getNextShock();
    assertEquals(2, imu.getAxis());
    assertEquals(-1, imu.getDirection());
    assertFalse(imu.isShockDetected());
  }

  @Test
  public void stepCountDetectedOnce() throws InterruptedException {
    imu.enableStepCounter(true);
    await(imu::isStepDetected);
    assertEquals(12, imu.getStepCount());
    // Reading the count clears the step flag.
    assertFalse(imu.isStepDetected());
  }

  @Test
  public void tapThenEmpty() throws InterruptedException {
    imu.enableTapDetection(true);
    await(imu::isTapDetected);
    imu.getNextTap();
    assertEquals(1, imu.getAxis());
    assertEquals(1, imu.getDirection());
    assertFalse(imu.isTapDetected());
  }
}
