/*
 * Wraps a native record with two int fields, axis and direction, whose getters and setters forward
 * through javaupm_curieimuJNI. Ownership, delete and finalize work as in CurieImu: the public
 * constructor owns the record and frees it once.
 */
package brimelix;

public class IMUDataItem {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IMUDataItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMUDataItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_curieimuJNI.delete_IMUDataItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAxis(int value) {
    // Writes straight into the native field; nothing is kept on the Java side.
    javaupm_curieimuJNI.IMUDataItem_axis_set(swigCPtr, this, value);
  }

  public int getAxis() {
    return javaupm_curieimuJNI.IMUDataItem_axis_get(swigCPtr, this);
  }

  public void setDirection(int value) {
    javaupm_curieimuJNI.IMUDataItem_direction_set(swigCPtr, this, value);
  }

  public int getDirection() {
    return javaupm_curieimuJNI.IMUDataItem_direction_get(swigCPtr, this);
  }

  public IMUDataItem() {
    // Creates the native record and takes ownership.
    this(javaupm_curieimuJNI.new_IMUDataItem(), true);
  }

}
