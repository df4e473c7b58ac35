/*
 * Keeps one app-wide questionnaire list that any screen reads through getInstance.
 */
package com.dralenia.livetracking.Core.Utilities;

import com.dralenia.livetracking.Models.Api.Questionnaire;

import java.util.ArrayList;

/**
 * One shared instance holding the leave-location questionnaires loaded after login. The list
 * starts empty.
 */
public class DeliveryQuestionnaire {

    private static final DeliveryQuestionnaire instance = new DeliveryQuestionnaire();

    public ArrayList<Questionnaire> questionnaires = new ArrayList<>();

    private DeliveryQuestionnaire() {
    }

    public static DeliveryQuestionnaire getInstance() {
        return instance;
    }

    /**
     * The caller's list is stored as it is, not copied, so later changes to it show through
     * questionnaires; a null argument leaves the field null.
     */
    public void setQuestionnaires(ArrayList<Questionnaire> questionnaires) {
        this.questionnaires = questionnaires;
    }
}
