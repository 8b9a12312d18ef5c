/*
 * Each constant is read once from the native library when the interface initializes, through a
 * getter in javaupm_curieimuJNI, so touching any of them first loads that library.
 */
package brimelix;

public interface javaupm_curieimuConstants {
  /**
   * Because these are set by method calls, they are not compile-time constants: they cannot serve
   * as switch case labels, and their values come from native code at run time.
   */
  public final static int FIRMATA_START_SYSEX = javaupm_curieimuJNI.FIRMATA_START_SYSEX_get();
  public final static int FIRMATA_END_SYSEX = javaupm_curieimuJNI.FIRMATA_END_SYSEX_get();
  public final static int FIRMATA_CURIE_IMU = javaupm_curieimuJNI.FIRMATA_CURIE_IMU_get();
  public final static int FIRMATA_CURIE_IMU_READ_ACCEL = javaupm_curieimuJNI.FIRMATA_CURIE_IMU_READ_ACCEL_get();
  public final static int FIRMATA_CURIE_IMU_READ_GYRO = javaupm_curieimuJNI.FIRMATA_CURIE_IMU_READ_GYRO_get();
  public final static int FIRMATA_CURIE_IMU_READ_TEMP = javaupm_curieimuJNI.FIRMATA_CURIE_IMU_READ_TEMP_get();
  public final static int FIRMATA_CURIE_IMU_SHOCK_DETECT = javaupm_curieimuJNI.FIRMATA_CURIE_IMU_SHOCK_DETECT_get();
  public final static int FIRMATA_CURIE_IMU_STEP_COUNTER = javaupm_curieimuJNI.FIRMATA_CURIE_IMU_STEP_COUNTER_get();
  public final static int FIRMATA_CURIE_IMU_TAP_DETECT = javaupm_curieimuJNI.FIRMATA_CURIE_IMU_TAP_DETECT_get();
  public final static int FIRMATA_CURIE_IMU_READ_MOTION = javaupm_curieimuJNI.FIRMATA_CURIE_IMU_READ_MOTION_get();
  /**
   * X, Y and Z are read the same way as the values above.
   */
  public final static int X = javaupm_curieimuJNI.X_get();
  public final static int Y = javaupm_curieimuJNI.Y_get();
  public final static int Z = javaupm_curieimuJNI.Z_get();
}
