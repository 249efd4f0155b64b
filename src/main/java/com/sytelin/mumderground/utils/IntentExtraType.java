/*
 * A plain enum of twelve constants with no fields or methods, so only their names and ordinals
 * carry meaning.
 */
package com.sytelin.mumderground.utils;

public enum IntentExtraType {

    SECOND_PASS,
    TRAIN_LINE1,
    TRAIN_LINE2,
    JOURNEY_ID,
    JOURNEY_DESC,
    STATION_ID,
    STATION_NAME,
    STEP_FREE,
    STATION_JOURNEY_TYPE,
    JOURNEY_TYPE,
    CONTINUING_JOURNEY,
    SWITCH_DIRECTION

}
