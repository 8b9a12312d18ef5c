/*
 * Wraps one native IMU object, held by its address in swigCPtr, and forwards every public method
 * to a static native method in javaupm_curieimuJNI, passing both that address and the wrapper
 * itself. The public constructors create the native object and mark the wrapper as its owner, so
 * delete, or finalize at garbage collection, frees it exactly once. Readings come back as single
 * shorts or short arrays, and the detection features are switched by boolean flags.
 */
package brimelix;

public class CurieImu {
  /**
   * Address of the native object; 0 means none, either never attached or already released by
   * delete.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object; delete clears it before the native free so
   * a repeated delete or finalize cannot free twice.
   */
  protected boolean swigCMemOwn;

  /**
   * Attaches an existing native address; passing false for cMemoryOwn leaves freeing to whoever
   * owns that object.
   */
  protected CurieImu(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null wrapper, so callers can hand a null object to native code as a zero
   * address.
   */
  protected static long getCPtr(CurieImu obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets the garbage collector release an owned native object that the user never deleted.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that a user call and the finalizer cannot both pass the ownership check; the
   * address is zeroed even when not owned, so later calls see no object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_curieimuJNI.delete_CurieImu(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CurieImu(int pin) {
    // Creates the native object for the given pin and takes ownership with true.
    this(javaupm_curieimuJNI.new_CurieImu__SWIG_0(pin), true);
  }

  public CurieImu() {
    // Same as the pin constructor, using the native overload that takes no argument.
    this(javaupm_curieimuJNI.new_CurieImu__SWIG_1(), true);
  }

  public void updateAccel() {
    // Passing this alongside the address keeps the wrapper reachable until the native call
    // returns, so the finalizer cannot free the object mid-call; every method here follows the
    // same pattern.
    javaupm_curieimuJNI.CurieImu_updateAccel(swigCPtr, this);
  }

  public void updateGyro() {
    javaupm_curieimuJNI.CurieImu_updateGyro(swigCPtr, this);
  }

  public void updateMotion() {
    javaupm_curieimuJNI.CurieImu_updateMotion(swigCPtr, this);
  }

  public short[] getAccel() {
    // The array is built on the native side, and its length is set there.
    return javaupm_curieimuJNI.CurieImu_getAccel(swigCPtr, this);
  }

  public short getAccelX() {
    return javaupm_curieimuJNI.CurieImu_getAccelX(swigCPtr, this);
  }

  public short getAccelY() {
    return javaupm_curieimuJNI.CurieImu_getAccelY(swigCPtr, this);
  }

  public short getAccelZ() {
    return javaupm_curieimuJNI.CurieImu_getAccelZ(swigCPtr, this);
  }

  public short[] getGyro() {
    return javaupm_curieimuJNI.CurieImu_getGyro(swigCPtr, this);
  }

  public short getGyroX() {
    return javaupm_curieimuJNI.CurieImu_getGyroX(swigCPtr, this);
  }

  public short getGyroY() {
    return javaupm_curieimuJNI.CurieImu_getGyroY(swigCPtr, this);
  }

  public short getGyroZ() {
    return javaupm_curieimuJNI.CurieImu_getGyroZ(swigCPtr, this);
  }

  public short getTemperature() {
    return javaupm_curieimuJNI.CurieImu_getTemperature(swigCPtr, this);
  }

  public short[] getMotion() {
    return javaupm_curieimuJNI.CurieImu_getMotion(swigCPtr, this);
  }

  public short getAxis() {
    return javaupm_curieimuJNI.CurieImu_getAxis(swigCPtr, this);
  }

  public short getDirection() {
    return javaupm_curieimuJNI.CurieImu_getDirection(swigCPtr, this);
  }

  public void enableShockDetection(boolean enable) {
    // The flag goes to native code unchanged, so false takes the same path as true.
    javaupm_curieimuJNI.CurieImu_enableShockDetection(swigCPtr, this, enable);
  }

  public boolean isShockDetected() {
    return javaupm_curieimuJNI.CurieImu_isShockDetected(swigCPtr, this);
  }

  public void getNextShock() {
    javaupm_curieimuJNI.CurieImu_getNextShock(swigCPtr, this);
  }

  public void enableStepCounter(boolean enable) {
    javaupm_curieimuJNI.CurieImu_enableStepCounter(swigCPtr, this, enable);
  }

  public boolean isStepDetected() {
    return javaupm_curieimuJNI.CurieImu_isStepDetected(swigCPtr, this);
  }

  public short getStepCount() {
    return javaupm_curieimuJNI.CurieImu_getStepCount(swigCPtr, this);
  }

  public void enableTapDetection(boolean enable) {
    javaupm_curieimuJNI.CurieImu_enableTapDetection(swigCPtr, this, enable);
  }

  public boolean isTapDetected() {
    return javaupm_curieimuJNI.CurieImu_isTapDetected(swigCPtr, this);
  }

  public void getNextTap() {
    javaupm_curieimuJNI.CurieImu_getNextTap(swigCPtr, this);
  }

  public void lock() {
    javaupm_curieimuJNI.CurieImu_lock(swigCPtr, this);
  }

  public void unlock() {
    javaupm_curieimuJNI.CurieImu_unlock(swigCPtr, this);
  }

  public void waitForResponse() {
    javaupm_curieimuJNI.CurieImu_waitForResponse(swigCPtr, this);
  }

  public void proceed() {
    javaupm_curieimuJNI.CurieImu_proceed(swigCPtr, this);
  }

  public void setResults(SWIGTYPE_p_unsigned_char data, int size) {
    // The buffer travels as its raw native address from getCPtr, or 0 when data is null, together
    // with the caller's size.
    javaupm_curieimuJNI.CurieImu_setResults(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(data), size);
  }

  public void processResponse() {
    javaupm_curieimuJNI.CurieImu_processResponse(swigCPtr, this);
  }

}
