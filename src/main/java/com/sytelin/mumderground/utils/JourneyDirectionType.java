/*
 * A plain enum of three constants with no fields or lookup method.
 */
package com.sytelin.mumderground.utils;

public enum JourneyDirectionType {

    CHANGING,
    ENTERING,
    EXITING

}
