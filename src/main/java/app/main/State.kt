/*
 * Holds the immutable main-screen state and defines how it hashes and prints. The derived
 * isAnyFeatureMissing flag sits outside the constructor. It is therefore absent from copy
 * arguments and from the data-class equals. The hand-written hashCode and toString also cover a
 * fixed rooms subtitle and open-menu slot that have no property.
 */
package app.main

import app.chat.model2.ClassesUiState

data class State(
    val isSplashScreenVisible: Boolean,
    val restartSplashAnimationBoolean: Boolean,
    val isRoomsUserLoggedIn: Boolean,
    val isBottomMenuVisible: Boolean,
    val hasMediaFeature: Boolean,
    val hasRoomsFeature: Boolean,
    val currentProduct: NavDestination,
    val mediaSubtitle: String,
    val isRoomsUserGuardian: Boolean,
    val roomsBadges: BadgeSet,
    val showTranslationsPicker: ClassesUiState,
    val showTermsOfUse: ClassesUiState,
    val sectionToNavigate: MainSection?,

    ) {
    /**
     * Computed once per instance; copy builds a new instance, so copy(hasRoomsFeature = false)
     * yields true here.
     */
    val isAnyFeatureMissing: Boolean =
        !hasMediaFeature || !hasRoomsFeature

    // The always-empty rooms subtitle and the always-null open menu still take part in the hash
    override fun hashCode(): Int {
        // Folds values in declaration order as result * 31 + hash, with a null section counting as
        // 0. Only constructor values and constants enter, so states equal under equals also hash
        // equal.
        var result = isSplashScreenVisible.hashCode()
        result = result * 31 + restartSplashAnimationBoolean.hashCode()
        result = result * 31 + isRoomsUserLoggedIn.hashCode()
        result = result * 31 + isBottomMenuVisible.hashCode()
        result = result * 31 + hasMediaFeature.hashCode()
        result = result * 31 + hasRoomsFeature.hashCode()
        result = result * 31 + currentProduct.hashCode()
        result = result * 31 + mediaSubtitle.hashCode()
        result = result * 31 + "".hashCode()
        result = result * 31 + isRoomsUserGuardian.hashCode()
        result = result * 31 + roomsBadges.hashCode()
        result = result * 31 + showTranslationsPicker.hashCode()
        result = result * 31 + showTermsOfUse.hashCode()
        result = result * 31 + (sectionToNavigate?.hashCode() ?: 0)
        result = result * 31
        return result
    }

    /**
     * isAnyFeatureMissing is left out, while the constant roomsSubtitle and openMenu entries are
     * always printed.
     */
    override fun toString(): String =
        "State(isSplashScreenVisible=$isSplashScreenVisible, " +
            "restartSplashAnimationBoolean=$restartSplashAnimationBoolean, " +
            "isRoomsUserLoggedIn=$isRoomsUserLoggedIn, " +
            "isBottomMenuVisible=$isBottomMenuVisible, " +
            "hasMediaFeature=$hasMediaFeature, " +
            "hasRoomsFeature=$hasRoomsFeature, " +
            "currentProduct=$currentProduct, " +
            "mediaSubtitle=$mediaSubtitle, " +
            "roomsSubtitle=, " +
            "isRoomsUserGuardian=$isRoomsUserGuardian, " +
            "roomsBadges=$roomsBadges, " +
            "showTranslationsPicker=$showTranslationsPicker, " +
            "showTermsOfUse=$showTermsOfUse, " +
            "sectionToNavigate=$sectionToNavigate, " +
            "openMenu=null)"
}
