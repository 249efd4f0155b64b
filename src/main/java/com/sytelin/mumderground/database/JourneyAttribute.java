/*
 * Holds one row of zJourneyAttribute, built only through the constructor that JourneyAttributeDAO
 * calls. The constructor turns a stored icon ordinal and a direction string into enum constants.
 * The owning journey is not set there and must be set separately.
 */
package com.sytelin.mumderground.database;

import com.sytelin.mumderground.utils.DirectionType;
import com.sytelin.mumderground.utils.IconType;

/**
 * The Class JourneyAttribute.
 *
 *  The attribute of a journey for example escalator or steps
 */
public class JourneyAttribute {

	/** The id. */
	private long id;

    /** The icon count. */
    private int iconCount;

    /** The sort. */
    private int sort;

    /** The journey. */
    private Journey journey;

    /** The direction type. */
    private DirectionType directionType;

    /** The icon. */
    private IconType icon;

	/**
	 * Any icon value with no matching ordinal, or any direction string that matches no
	 * DirectionType name, leaves that field null instead of failing.
	 */
	public JourneyAttribute(long id, int iconCount, int sort, int icon, String direction) {
		this.id = id;
		this.iconCount = iconCount;
		this.sort = sort;
        this.setIcon(icon);
        this.setDirectionType(direction);
	}


    /**
     * The match ignores case and compares against the constant names, so "up" and "UP" both give
     * UP, while any other text gives null.
     */
    public void setDirectionType(String directionType) {
        this.directionType = DirectionType.getDirectionTypeByString(directionType);
    }

	public DirectionType getDirectionType() {
		return directionType;
	}

	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public int getIconCount() {
		return iconCount;
	}
	
	public void setIconCount(int iconCount) {
		this.iconCount = iconCount;
	}
	
	public int getSort() {
		return sort;
	}
	
	public void setSort(int sort) {
		this.sort = sort;
	}

	public Journey getJourney() {
		return journey;
	}

	public void setJourney(Journey journey) {
		this.journey = journey;
	}

	public IconType getIcon() {
		return icon;
	}

	/**
	 * For example, 3 maps to ESCALATOR and 10 maps to null.
	 */
	public void setIcon(int icon) {
		this.icon = IconType.getIconTypeByInt(icon);
	}
}
