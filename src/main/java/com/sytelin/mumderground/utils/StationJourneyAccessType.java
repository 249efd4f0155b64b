package com.sytelin.mumderground.utils;

/**
 * The Enum StationJourneyAccessType.
 */
public enum StationJourneyAccessType {

	/** The step free. */
	STEP_FREE,
	
	/** The escalator only. */
	ESCALATOR_ONLY,
	
	/** The not friendly. */
	NOT_FRIENDLY, ;

    /**
     * Gets the station access type by int.
     *
     * @param enumStationAccess the enum station access
     * @return the station access type by int
     */
    public static StationJourneyAccessType getStationAccessTypeByInt(int enumStationAccess) {

        // Maps 0, 1 and 2 to the three constants; any other value returns null.
        for (StationJourneyAccessType stationAccessType : StationJourneyAccessType.values()) {
            if (stationAccessType.ordinal() == enumStationAccess) {
                return stationAccessType;
            }
        }
        return null;
    }
}
