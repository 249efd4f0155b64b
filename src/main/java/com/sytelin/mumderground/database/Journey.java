/*
 * Holds one journey row read from the zJourney table; JourneyDAO.cursorToJourney creates it and
 * fills its description, access type, id, subtitle, journey type and both train lines. The access
 * type and journey type arrive as stored integers and the setters turn them into enum constants by
 * ordinal. The direction type, station and attribute list are not set by that mapping, so they
 * stay null until a caller sets them.
 */
package com.sytelin.mumderground.database;

import com.sytelin.mumderground.utils.DirectionType;
import com.sytelin.mumderground.utils.JourneyType;
import com.sytelin.mumderground.utils.StationJourneyAccessType;

import java.util.List;

/**
 * The Class Journey.
 */
public class Journey {
	
	/** The id. */
	private long id;

    /** The station journey access type. */
    private StationJourneyAccessType accessType;

    /** The train line1. */
    private String trainLine1;

    /** The train line2. */
    private String trainLine2;

    /** The journey desc. */
    private String journeyDesc;

    /** The journey type. */
    private JourneyType journeyType;

    /** The direction type. */
    private DirectionType directionType;

    /** The sub title. */
    private String subTitle;

    /** The station. */
    private Station station;

    /** The journey attributes. */
    private List<JourneyAttribute> journeyAttributes;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getJourneyDesc() {
		return journeyDesc;
	}

	public void setJourneyDesc(String journeyDesc) {
		this.journeyDesc = journeyDesc;
	}

	public String getTrainLine1() {
		return trainLine1;
	}

	public void setTrainLine1(String trainLine1) {
		this.trainLine1 = trainLine1;
	}

	public String getTrainLine2() {
		return trainLine2;
	}

	public void setTrainLine2(String trainLine2) {
		this.trainLine2 = trainLine2;
	}

	public StationJourneyAccessType getAccessType() {
		return accessType;
	}

	/**
	 * Takes the stored ordinal, not the enum: 1 gives ESCALATOR_ONLY, and any value outside 0 to 2
	 * leaves the field null.
	 */
	public void setAccessType(int accessType) {
		this.accessType = StationJourneyAccessType.getStationAccessTypeByInt(accessType);
	}

    public JourneyType getJourneyType() {
        return journeyType;
    }

    /**
     * Looks the journey type up by ordinal, so 3 gives MAIN_INTERCHANGE; a value of 5 or more, or
     * a negative one, stores null.
     */
    public void setJourneyType(int journeyTypePos) {
        this.journeyType = JourneyType.getJourneyTypeByInt(journeyTypePos);
    }

    public DirectionType getDirectionType() {
        return directionType;
    }

    public void setDirectionType(DirectionType directionType) {
        this.directionType = directionType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    /**
     * Returns the list exactly as it was last set, which is null until setJourneyAttributes is
     * called.
     */
    public List<JourneyAttribute> getJourneyAttributes() {
        return journeyAttributes;
    }

    public void setJourneyAttributes(List<JourneyAttribute> journeyAttributes) {
        this.journeyAttributes = journeyAttributes;
    }
}
