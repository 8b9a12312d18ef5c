/*
 * Declares the native entry points behind the wrapper classes and loads their library once, when
 * the class initializes. Calls follow one convention: a long native address, then the Java
 * wrapper, then any arguments. The new_ methods return addresses that wrappers store, and the
 * delete_ methods free them.
 */
package brimelix;

public class javaupm_curieimuJNI {
 static {
    try {
        // Runs before any native method or constant getter here can be used, because class
        // initialization comes first.
        System.loadLibrary("javaupm_curieimu");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native code library failed to load. \n" + e);
      // A missing library ends the whole JVM with status 1 instead of throwing, so callers never
      // get a chance to recover.
      System.exit(1);
    }
  }

  /**
   * Getters used by javaupm_curieimuConstants to fill its fields.
   */
  public final static native int FIRMATA_START_SYSEX_get();
  public final static native int FIRMATA_END_SYSEX_get();
  public final static native int FIRMATA_CURIE_IMU_get();
  public final static native int FIRMATA_CURIE_IMU_READ_ACCEL_get();
  public final static native int FIRMATA_CURIE_IMU_READ_GYRO_get();
  public final static native int FIRMATA_CURIE_IMU_READ_TEMP_get();
  public final static native int FIRMATA_CURIE_IMU_SHOCK_DETECT_get();
  public final static native int FIRMATA_CURIE_IMU_STEP_COUNTER_get();
  public final static native int FIRMATA_CURIE_IMU_TAP_DETECT_get();
  public final static native int FIRMATA_CURIE_IMU_READ_MOTION_get();
  public final static native int X_get();
  public final static native int Y_get();
  public final static native int Z_get();
  /**
   * jarg1 is the record address and jarg1_ the wrapper, passed to keep it reachable during the
   * call.
   */
  public final static native void IMUDataItem_axis_set(long jarg1, IMUDataItem jarg1_, int jarg2);
  public final static native int IMUDataItem_axis_get(long jarg1, IMUDataItem jarg1_);
  public final static native void IMUDataItem_direction_set(long jarg1, IMUDataItem jarg1_, int jarg2);
  public final static native int IMUDataItem_direction_get(long jarg1, IMUDataItem jarg1_);
  /**
   * Returns the address of a new record, which IMUDataItem then owns.
   */
  public final static native long new_IMUDataItem();
  public final static native void delete_IMUDataItem(long jarg1);
  /**
   * SWIG_0 takes the pin, and SWIG_1 is the overload without arguments.
   */
  public final static native long new_CurieImu__SWIG_0(int jarg1);
  public final static native long new_CurieImu__SWIG_1();
  /**
   * Called only from CurieImu.delete, and only while that wrapper still owns the object.
   */
  public final static native void delete_CurieImu(long jarg1);
  public final static native void CurieImu_updateAccel(long jarg1, CurieImu jarg1_);
  public final static native void CurieImu_updateGyro(long jarg1, CurieImu jarg1_);
  public final static native void CurieImu_updateMotion(long jarg1, CurieImu jarg1_);
  public final static native short[] CurieImu_getAccel(long jarg1, CurieImu jarg1_);
  public final static native short CurieImu_getAccelX(long jarg1, CurieImu jarg1_);
  public final static native short CurieImu_getAccelY(long jarg1, CurieImu jarg1_);
  public final static native short CurieImu_getAccelZ(long jarg1, CurieImu jarg1_);
  public final static native short[] CurieImu_getGyro(long jarg1, CurieImu jarg1_);
  public final static native short CurieImu_getGyroX(long jarg1, CurieImu jarg1_);
  public final static native short CurieImu_getGyroY(long jarg1, CurieImu jarg1_);
  public final static native short CurieImu_getGyroZ(long jarg1, CurieImu jarg1_);
  public final static native short CurieImu_getTemperature(long jarg1, CurieImu jarg1_);
  public final static native short[] CurieImu_getMotion(long jarg1, CurieImu jarg1_);
  public final static native short CurieImu_getAxis(long jarg1, CurieImu jarg1_);
  public final static native short CurieImu_getDirection(long jarg1, CurieImu jarg1_);
  public final static native void CurieImu_enableShockDetection(long jarg1, CurieImu jarg1_, boolean jarg2);
  public final static native boolean CurieImu_isShockDetected(long jarg1, CurieImu jarg1_);
  public final static native void CurieImu_getNextShock(long jarg1, CurieImu jarg1_);
  public final static native void CurieImu_enableStepCounter(long jarg1, CurieImu jarg1_, boolean jarg2);
  public final static native boolean CurieImu_isStepDetected(long jarg1, CurieImu jarg1_);
  public final static native short CurieImu_getStepCount(long jarg1, CurieImu jarg1_);
  public final static native void CurieImu_enableTapDetection(long jarg1, CurieImu jarg1_, boolean jarg2);
  public final static native boolean CurieImu_isTapDetected(long jarg1, CurieImu jarg1_);
  public final static native void CurieImu_getNextTap(long jarg1, CurieImu jarg1_);
  public final static native void CurieImu_lock(long jarg1, CurieImu jarg1_);
  public final static native void CurieImu_unlock(long jarg1, CurieImu jarg1_);
  public final static native void CurieImu_waitForResponse(long jarg1, CurieImu jarg1_);
  public final static native void CurieImu_proceed(long jarg1, CurieImu jarg1_);
  /**
   * jarg2 is the buffer address from SWIGTYPE_p_unsigned_char.getCPtr, and jarg3 is the size the
   * caller gave.
   */
  public final static native void CurieImu_setResults(long jarg1, CurieImu jarg1_, long jarg2, int jarg3);
  public final static native void CurieImu_processResponse(long jarg1, CurieImu jarg1_);
}
