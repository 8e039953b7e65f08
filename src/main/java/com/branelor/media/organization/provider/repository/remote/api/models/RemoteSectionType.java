/*
 * Defines the fixed set of section kinds, each holding the feature keys that belong to it. For
 * example, NEWS holds articles, news and news_feed. The keys are stored per constant when it is
 * constructed and read back through getFeatures, while getEntries exposes every constant in
 * declaration order.
 */
package com.branelor.media.organization.provider.repository.remote.api.models;

import kotlin.collections.CollectionsKt;

import kotlin.enums.EnumEntries;


import java.util.Arrays;
import java.util.List;

public enum RemoteSectionType {
    LIVE_FEED("live_feed", "live_feeds"),
    NEWS("articles", "news", "news_feed"),
    EVENTS("events"),
    ATHLETICS("scores_schedules", "athletics", "sports"),
    STAFF("directories", "staff", "directory", "faculty"),
    DINING("menus", "dining"),
    NOTIFICATIONS("notifications"),
    DOCUMENTS("documents"),
    SETTINGS("settings", ""),
    PAGES("pages", "about_us", "handbook", "district_policies", "lunch_information", "bus_information", "skyward", "dining2", "athletics2", "events2"),
    FORMS("forms", "report_a_bully", "ask_a_question", "volunteer", "get_involved", "celebrate", "admin_questions", "student_organization_form", "registration_form", "ask_a_teacher", "weather_form", "tech_support"),
    SOCIAL_MEDIA("social_media"),
    /**
     * Declared with no keys, so getFeatures returns an empty list for it.
     */
    UNKNOWN;
    
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Holds the keys given to the constructor, in the order they were written in the constant's
     * declaration.
     */
    private final List<String> features;
    
    private RemoteSectionType(final String... array) {
        // The varargs array is copied first, so later writes to the caller's array never reach
        // this list.
        this.features = CollectionsKt.listOf((String[])Arrays.copyOf(array, array.length));
    }
    
    public static EnumEntries getEntries() {
        return RemoteSectionType.$ENTRIES;
    }
    
    public final List<String> getFeatures() {
        return this.features;
    }
}
