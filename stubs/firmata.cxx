// Stand-in for the Firmata I/O layer and the IMU board at its far end, a device these machines lack.
// Each request is answered from the board's own thread, as a serial reader would, with values read
// again from the readings file, once a request, and sent in Firmata's 7-bit data bytes.
#include "firmata.h"
#include <condition_variable>
#include <cstdlib>
#include <deque>
#include <fstream>
#include <mutex>
#include <sstream>
#include <string>
#include <thread>
#include <vector>

struct firmata {
  std::string path;
  firmata_handler handler = nullptr;
  void *arg = nullptr;
  std::mutex mutex;
  std::condition_variable wake;
  std::deque<std::vector<uint8_t>> inbox;
  bool closing = false;
  std::thread reader;
};

// Lines of the readings file that each subcommand answers from, and how many values a frame holds.
static const char *words[] = {"accel", "gyro", "temp", "shock", "steps", "tap", "accel gyro"};
static const int counts[] = {3, 3, 1, 2, 1, 2, 6};

static void send(firmata *board, const std::vector<uint8_t> &request, std::vector<int> values) {
  std::vector<uint8_t> frame(request.begin(), request.begin() + 3);
  values.resize(counts[request[2]]);
  for (int v : values) {
    uint16_t u = v;
    for (uint8_t byte : {uint8_t(u), uint8_t(u >> 8)}) {
      frame.push_back(byte & 0x7F);
      frame.push_back(byte >> 7);
    }
  }
  frame.push_back(0xF7);
  board->handler(frame.data(), frame.size(), board->arg);
}

// Answers a read with one frame; an enabled detection sends one frame a matching line.
static void serve(firmata *board, const std::vector<uint8_t> &request) {
  int command = request[2];
  bool event = command >= 3 && command <= 5;
  if (command > 6 || (event && request[3] == 0)) return;
  std::stringstream text;
  text << std::ifstream(board->path).rdbuf();
  std::vector<int> values;
  std::istringstream wanted(words[command]);
  for (std::string word; wanted >> word;) {
    std::istringstream in(text.str());
    for (std::string line, first; std::getline(in, line);) {
      std::istringstream fields(line);
      if (!(fields >> first) || first != word) continue;
      for (int v; fields >> v;) values.push_back(v);
      if (event) send(board, request, values), values.clear();
    }
  }
  if (!event) send(board, request, values);
}

static void run(firmata *board) {
  std::unique_lock<std::mutex> guard(board->mutex);
  for (;;) {
    board->wake.wait(guard, [board] { return board->closing || !board->inbox.empty(); });
    if (board->closing) return;
    std::vector<uint8_t> request = board->inbox.front();
    board->inbox.pop_front();
    guard.unlock();
    serve(board, request);
    guard.lock();
  }
}

firmata *firmata_open(int pin) {
  const char *path = getenv("CURIEIMU_BOARD");
  if (!path || !std::ifstream(path)) return nullptr;
  firmata *board = new firmata;
  board->path = path;
  board->reader = std::thread(run, board);
  return board;
}

void firmata_response(firmata *board, firmata_handler handler, void *arg) {
  board->handler = handler;
  board->arg = arg;
}

void firmata_write_sysex(firmata *board, const uint8_t *message, int size) {
  std::lock_guard<std::mutex> guard(board->mutex);
  board->inbox.emplace_back(message, message + size);
  board->wake.notify_one();
}

void firmata_close(firmata *board) {
  {
    std::lock_guard<std::mutex> guard(board->mutex);
    board->closing = true;
    board->wake.notify_one();
  }
  board->reader.join();
  delete board;
}
