package com.sytelin.mumderground.database;

import com.sytelin.mumderground.utils.StationJourneyAccessType;

/**
 * The Class Station.
 * 
 * Holder class for station information
 */
public class Station {
	
	/** The station name global variable. */
    public final static String STATION_NAME = "stationName";

    /** The station access type global variable. */
    public final static String ACCESS_TYPE = "stationAccessType";

	/** The station id. */
	private long id;

    /** The station name. */
    private String stationName;

    /** The station journey access type. */
    private StationJourneyAccessType stationAccessType;

    /**
     * Instantiates a new station.
     *
     * @param stationId the station id
     * @param stationName the station name
     * @param accessType the access type
     */
    public Station(long stationId, String stationName, int accessType){
		// The access type is resolved from an ordinal; values outside 0 to 2 leave it null.
		this.id = stationId;
		this.stationName = stationName;
		this.setStationAccessType(accessType);
	}
	
	/**
	 * Instantiates a new station.
     *
	 * @param stationId the station id
	 * @param stationName the station name
	 */
    public Station(long stationId, String stationName){
		// This constructor leaves stationAccessType null, so callers of getStationAccessType()
		// must allow for that.
		this.id = stationId;
		this.stationName = stationName;
	}
	
	/**
	 * Gets the station access type.
     *
	 * @return the station access type
	 */
    public StationJourneyAccessType getStationAccessType() {
		return stationAccessType;
	}

	/**
	 * Gets the station name.
     *
	 * @return the station name
	 */
    public String getStationName() {
		return stationName;
	}
	
	/**
	 * Sets the station name.
     *
	 * @param stationName the new station name
	 */
    public void setStationName(String stationName) {
		this.stationName = stationName;
	}
	
	/**
	 * Gets the id.
     *
	 * @return the id
	 */
    public long getId() {
		return id;
	}

	/**
	 * Sets the id.
     *
	 * @param id the new id
	 */
    public void setId(long id) {
		this.id = id;
	}
	
	/**
	 * Sets the station access type.
     *
	 * @param stationAccessType the new station access type
	 */
    public void setStationAccessType(int stationAccessType) {
		// Ordinal lookup ties stored ints to the constant order of StationJourneyAccessType.
		this.stationAccessType = StationJourneyAccessType.getStationAccessTypeByInt(stationAccessType);
	}
}
