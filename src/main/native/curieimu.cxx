// Driver for the 6-axis IMU on a board reached with Firmata sysex messages.
#include "curieimu.hpp"
#include <stdexcept>

// Runs on the Firmata layer's thread for each frame that the board sends.
static void handleResponse(uint8_t *data, int size, void *imu) {
  CurieImu *self = static_cast<CurieImu *>(imu);
  self->lock();
  self->setResults(data, size);
  self->processResponse();
  self->unlock();
}

CurieImu::CurieImu(int pin) {
  m_firmata = firmata_open(pin);
  if (!m_firmata)
    throw std::runtime_error("CurieImu: the board can't be opened");
  firmata_response(m_firmata, handleResponse, this);
}

CurieImu::~CurieImu() {
  firmata_close(m_firmata);
  for (std::queue<IMUDataItem *> *items : {&m_shocks, &m_taps})
    for (; !items->empty(); items->pop())
      delete items->front();
}

// Writes [START_SYSEX, CURIE_IMU, command, flag, END_SYSEX]; a read has no flag and waits for its reply.
void CurieImu::request(uint8_t command, int flag) {
  std::vector<uint8_t> message = {FIRMATA_START_SYSEX, FIRMATA_CURIE_IMU, command};
  if (flag >= 0)
    message.push_back(flag);
  message.push_back(FIRMATA_END_SYSEX);
  lock();
  firmata_write_sysex(m_firmata, message.data(), message.size());
  if (flag < 0)
    waitForResponse();
  unlock();
}

void CurieImu::updateAccel() { request(FIRMATA_CURIE_IMU_READ_ACCEL); }
void CurieImu::updateGyro() { request(FIRMATA_CURIE_IMU_READ_GYRO); }
void CurieImu::updateMotion() { request(FIRMATA_CURIE_IMU_READ_MOTION); }

int16_t *CurieImu::getAccel() { return m_motion; }
int16_t CurieImu::getAccelX() { return m_motion[X]; }
int16_t CurieImu::getAccelY() { return m_motion[Y]; }
int16_t CurieImu::getAccelZ() { return m_motion[Z]; }
int16_t *CurieImu::getGyro() { return m_motion + 3; }
int16_t CurieImu::getGyroX() { return m_motion[3 + X]; }
int16_t CurieImu::getGyroY() { return m_motion[3 + Y]; }
int16_t CurieImu::getGyroZ() { return m_motion[3 + Z]; }
int16_t *CurieImu::getMotion() { return m_motion; }

int16_t CurieImu::getTemperature() {
  request(FIRMATA_CURIE_IMU_READ_TEMP);
  return m_temperature;
}

int16_t CurieImu::getAxis() { return m_axis; }
int16_t CurieImu::getDirection() { return m_direction; }

void CurieImu::enableShockDetection(bool enable) { request(FIRMATA_CURIE_IMU_SHOCK_DETECT, enable); }
void CurieImu::enableStepCounter(bool enable) { request(FIRMATA_CURIE_IMU_STEP_COUNTER, enable); }
void CurieImu::enableTapDetection(bool enable) { request(FIRMATA_CURIE_IMU_TAP_DETECT, enable); }

bool CurieImu::isShockDetected() {
  std::lock_guard<std::mutex> guard(m_mutex);
  return !m_shocks.empty();
}

bool CurieImu::isTapDetected() {
  std::lock_guard<std::mutex> guard(m_mutex);
  return !m_taps.empty();
}

bool CurieImu::isStepDetected() {
  std::lock_guard<std::mutex> guard(m_mutex);
  return m_stepDetected;
}

int16_t CurieImu::getStepCount() {
  std::lock_guard<std::mutex> guard(m_mutex);
  m_stepDetected = false;
  return m_stepCount;
}

void CurieImu::getNextShock() { next(m_shocks); }
void CurieImu::getNextTap() { next(m_taps); }

// Takes the oldest event off items, making its axis and direction current.
void CurieImu::next(std::queue<IMUDataItem *> &items) {
  std::lock_guard<std::mutex> guard(m_mutex);
  if (items.empty())
    return;
  m_axis = items.front()->axis;
  m_direction = items.front()->direction;
  delete items.front();
  items.pop();
}

void CurieImu::lock() { m_mutex.lock(); }
void CurieImu::unlock() { m_mutex.unlock(); }

// Waits, under lock(), until proceed() is called, and takes that call.
void CurieImu::waitForResponse() {
  m_cond.wait(m_mutex, [this] { return m_ready; });
  m_ready = false;
}

void CurieImu::proceed() {
  m_ready = true;
  m_cond.notify_all();
}

void CurieImu::setResults(uint8_t *data, int size) { m_results.assign(data, data + size); }

// The i-th value of the frame: two bytes, each sent as two 7-bit data bytes, low first.
int16_t CurieImu::value(int i) {
  const uint8_t *p = &m_results[3 + 4 * i];
  return int16_t((p[0] | p[1] << 7) | (p[2] | p[3] << 7) << 8);
}

// Decodes the frame by its subcommand; a reply releases the waiting request, an event is kept.
void CurieImu::processResponse() {
  switch (m_results[2]) {
  case FIRMATA_CURIE_IMU_READ_ACCEL:
  case FIRMATA_CURIE_IMU_READ_GYRO:
  case FIRMATA_CURIE_IMU_READ_MOTION: {
    int gyro = m_results[2] == FIRMATA_CURIE_IMU_READ_GYRO ? 3 : 0;
    int count = m_results[2] == FIRMATA_CURIE_IMU_READ_MOTION ? 6 : 3;
    for (int i = 0; i < count; i++)
      m_motion[gyro + i] = value(i);
    break;
  }
  case FIRMATA_CURIE_IMU_READ_TEMP:
    m_temperature = value(0);
    break;
  case FIRMATA_CURIE_IMU_SHOCK_DETECT:
    m_shocks.push(new IMUDataItem{value(0), value(1)});
    return;
  case FIRMATA_CURIE_IMU_TAP_DETECT:
    m_taps.push(new IMUDataItem{value(0), value(1)});
    return;
  case FIRMATA_CURIE_IMU_STEP_COUNTER:
    m_stepCount = value(0);
    m_stepDetected = true;
    return;
  }
  proceed();
}
