package com.sytelin.mumderground.utils;

/**
 * The Enum DirectionType.
 */
public enum DirectionType {
	
	/** The up. */
	UP("up", "down"),
	
	/** The down. */
	DOWN("down", "up");

	/**
	 * Gets the description.
     *
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

    /**
     * Gets the switch description.
     *
     * @return the switch description
     */
    public String getSwitchDescription() {
        // Returns the opposite direction's text, so "up" gives "down" and the reverse.
        return switchDescription;
    }

	/** The description. */
	private String description;

    /** The switch description. */
    private String switchDescription;

    /**
     * Instantiates a new direction type.
     *
     * @param desc the desc
     * @param switchDesc the description of the opposite direction
     */
    private DirectionType(String desc, String switchDesc){
		description = desc;
        this.switchDescription = switchDesc;
	}
	
	/**
	 * Gets the direction type by string.
     *
	 * @param directionTypeString the direction type string
	 * @return the direction type by string
	 */
    public static DirectionType getDirectionTypeByString(String directionTypeString){
		
		// Matches the constant name, not description, ignoring case: "up" or "UP" give UP.
		// Anything else, including null, gives null.
		for(DirectionType directionType: DirectionType.values()) {
			if(directionType.toString().equalsIgnoreCase(directionTypeString)){
				return directionType;
			}
		}
		return null;
	}
}
