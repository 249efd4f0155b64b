/*
 * Lists the icons that a journey attribute can show, each with display text. The stored integer
 * icon value maps to a constant by ordinal.
 */
package com.sytelin.mumderground.utils;

public enum IconType {
    WHEELCHAIR ("Step free"),
    STEPS ("Steps"),
    STAIRS ("Stairs"),
    ESCALATOR ("Escalator"),
    LIFT ("Lift"),
    TRAVELATOR ("Travelator"),
    ENTRANCE ("Entrance"),
    PLATFORM ("Platform"),
    TICKET_HALL ("Ticket Hall"),
    EXIT ("Exit"),;

    private String description;

    IconType(String desc){
        description = desc;
    }

    /**
     * Does a linear search by ordinal. For example, 4 gives LIFT, and anything outside 0 to 9
     * gives null.
     */
    public static IconType getIconTypeByInt(int icon) {

        for(IconType iconType: IconType.values()) {
            if(iconType.ordinal() == icon){
                return iconType;
            }
        }
        return null;
    }

    public String getDescription(){
        return description;
    }
}
