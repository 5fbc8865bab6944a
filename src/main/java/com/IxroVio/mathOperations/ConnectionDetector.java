package com.IxroVio.mathOperations;

/**
 * Held as a field by LevelActivity and ScoreActivity; neither calls a member of it.
 */
public class ConnectionDetector {
}
