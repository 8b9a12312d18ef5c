// SWIG interface: the Java binding of the CurieImu driver.
%module javaupm_curieimu
%include "stdint.i"

// The int16_t* getters return Java short[]: x, y, z, and accel then gyro for getMotion.
%typemap(jni) int16_t * "jshortArray"
%typemap(jtype) int16_t * "short[]"
%typemap(jstype) int16_t * "short[]"
%typemap(javaout) int16_t * { return $jnicall; }
%define SHORT_ARRAY(method, size)
%typemap(out) int16_t *method {
  $result = JCALL1(NewShortArray, jenv, size);
  JCALL4(SetShortArrayRegion, jenv, $result, 0, size, (jshort *)$1);
}
%enddef
SHORT_ARRAY(getAccel, 3)
SHORT_ARRAY(getGyro, 3)
SHORT_ARRAY(getMotion, 6)

// A C++ exception, such as a board that can't be opened, throws java.lang.RuntimeException.
%exception {
  try {
    $action
  } catch (std::exception &e) {
    SWIG_JavaThrowException(jenv, SWIG_JavaRuntimeException, e.what());
    return $null;
  }
}

%{
#include "curieimu.hpp"
%}
%include "curieimu.hpp"
