/*
 * Defines three constants whose ordinals JourneyDAO binds against the zdirectionType column to
 * exclude matching journeys.
 */
package com.sytelin.mumderground.utils;

public enum StationJourneyType {

    CHANGE_LINE,
    ENTER_STATION,
    EXIT_STATION;

    /**
     * For example, 2 gives EXIT_STATION, and any value outside 0 to 2 gives null.
     */
    public static StationJourneyType getStationJourneyTypeByInt(int stationJourneyType) {

        for(StationJourneyType stationJourneyTypeEnum: StationJourneyType.values()) {
            if(stationJourneyTypeEnum.ordinal() == stationJourneyType){
                return stationJourneyTypeEnum;
            }
        }
        return null;
    }
}
