// Driver for the 6-axis IMU on a board reached with Firmata sysex messages.
#pragma once
#include <stdint.h>
#include <condition_variable>
#include <mutex>
#include <queue>
#include <vector>
#include "firmata.h"

#define FIRMATA_START_SYSEX 0xF0
#define FIRMATA_END_SYSEX 0xF7
#define FIRMATA_CURIE_IMU 0x11
#define FIRMATA_CURIE_IMU_READ_ACCEL 0x00
#define FIRMATA_CURIE_IMU_READ_GYRO 0x01
#define FIRMATA_CURIE_IMU_READ_TEMP 0x02
#define FIRMATA_CURIE_IMU_SHOCK_DETECT 0x03
#define FIRMATA_CURIE_IMU_STEP_COUNTER 0x04
#define FIRMATA_CURIE_IMU_TAP_DETECT 0x05
#define FIRMATA_CURIE_IMU_READ_MOTION 0x06

enum { X, Y, Z };

/** A shock or tap event: the axis it came on and its direction. */
struct IMUDataItem {
  int axis;
  int direction;
};

class CurieImu {
public:
  /** Opens the board through the Firmata layer; throws when it can't be opened. */
  CurieImu(int pin = 0);
  ~CurieImu();

  /** Ask the board for acceleration, rotation, or both at once. */
  void updateAccel();
  void updateGyro();
  void updateMotion();

  /** The last values read: x, y, z (accel then gyro for getMotion). */
  int16_t *getAccel();
  int16_t getAccelX();
  int16_t getAccelY();
  int16_t getAccelZ();
  int16_t *getGyro();
  int16_t getGyroX();
  int16_t getGyroY();
  int16_t getGyroZ();
  /** Asks the board each time. */
  int16_t getTemperature();
  int16_t *getMotion();

  /** Axis and direction of the event that getNextShock() or getNextTap() took. */
  int16_t getAxis();
  int16_t getDirection();

  void enableShockDetection(bool enable);
  bool isShockDetected();
  void getNextShock();
  void enableStepCounter(bool enable);
  /** True while a step count has come that getStepCount() has not returned. */
  bool isStepDetected();
  int16_t getStepCount();
  void enableTapDetection(bool enable);
  bool isTapDetected();
  void getNextTap();

  /** The handshake that a request and the board's reply meet in; proceed() runs under lock(). */
  void lock();
  void unlock();
  void waitForResponse();
  void proceed();
  /** Keeps a copy of a frame from the board for processResponse() to decode. */
  void setResults(uint8_t *data, int size);
  void processResponse();

private:
  void request(uint8_t command, int flag = -1);
  int16_t value(int i);
  void next(std::queue<IMUDataItem *> &items);

  firmata *m_firmata;
  std::mutex m_mutex;
  std::condition_variable_any m_cond;
  bool m_ready = false;
  std::vector<uint8_t> m_results;
  int16_t m_motion[6] = {};
  int16_t m_temperature = 0, m_axis = 0, m_direction = 0, m_stepCount = 0;
  bool m_stepDetected = false;
  std::queue<IMUDataItem *> m_shocks, m_taps;
};
