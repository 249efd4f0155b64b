/*
 * Each journey type carries string resource ids for an entering question and an exiting question,
 * plus a flag that marks the main variants. Ordinals are the stored zJourneyType values.
 * JourneyDAO binds them in queries and reads them back through getJourneyTypeByInt, so reordering
 * the constants changes what stored rows mean.
 */
package com.sytelin.mumderground.utils;

import com.actionbarsherlock.R;

public enum JourneyType {

    STATION_HALL (R.string.enter_station_question, R.string.exit_station_question, false),
    TRAIN_LINE (R.string.enter_platform_question, R.string.exit_platform_question, false),
    /**
     * The interchange types use the same question for entering and exiting.
     */
    INTERCHANGE (R.string.change_train_line_question, R.string.change_train_line_question, false),
    MAIN_INTERCHANGE (R.string.change_train_line_question, R.string.change_train_line_question, true),
    MAIN_TRAIN_LINE (R.string.enter_platform_question, R.string.exit_platform_question, true)
    ;


    private int questionEnterId;
    private int questionExitId;
    private boolean mainType;

    public boolean isMainType() {
        return mainType;
    }

    public int getQuestionEnterId() {
        return questionEnterId;
    }

    public int getQuestionExitId() {
        return questionExitId;
    }

    private JourneyType(int questionEnterId, int questionExitId, boolean mainType ){

        this.questionEnterId = questionEnterId;
        this.questionExitId = questionExitId;
        this.mainType = mainType;
    }

    /**
     * Works like the other ordinal lookups: for example, 2 gives INTERCHANGE, and any value
     * outside 0 to 4 gives null.
     */
    public static JourneyType getJourneyTypeByInt(int journeyType) {

        for(JourneyType journeyTypeEnum: JourneyType.values()) {
            if(journeyTypeEnum.ordinal() == journeyType){
                return journeyTypeEnum;
            }
        }
        return null;
    }
}
