/*
 * Stand-in for Hawk 1.x's log levels (see Hawk).
 */
package com.orhanobut.hawk;

public enum LogLevel {NONE, FULL}
