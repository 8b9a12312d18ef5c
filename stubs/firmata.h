// Stand-in for the Firmata I/O layer and the board at its far end, a device these machines lack.
// The board is played in-process; its readings come from the file named by CURIEIMU_BOARD.
#pragma once
#include <stdint.h>

struct firmata;
/** Called on the layer's own thread with each sysex frame the board sends. */
typedef void (*firmata_handler)(uint8_t *data, int size, void *arg);

/** Opens the board for the device at pin; NULL when it can't be opened. */
firmata *firmata_open(int pin);
void firmata_response(firmata *board, firmata_handler handler, void *arg);
void firmata_write_sysex(firmata *board, const uint8_t *message, int size);
void firmata_close(firmata *board);
