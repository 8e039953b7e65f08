// Stand-in for com.bumptech.glide.c_2, a class the release build merged several helpers into: only the
// members called here: the view-binding one, handed on to AndroidX ViewBindings, and the organization picker's
// school row (f), handed on to the app's app.organization.OrganizationRow, the participant selector's class
// with its teachers (b), handed on to app.chat2.ClassTeachersGroup, and a person's avatar (k), handed on to
// app.ui.compose.AvatarImage, and the new thread's participant/class selector screen (h), handed on to
// app.chat2.ParticipantClassSelectorScreen.
package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class c_2 {
    private c_2() {
    }

    /** ViewBindings.findChildViewById(root, id). */
    public static View t(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** The organization picker's school row in its compiled form: app.organization.OrganizationRow. */
    public static void f(String name, androidx.compose.ui.Modifier modifier, boolean isSelected, kotlin.jvm.functions.Function0<?> onClick,
                         androidx.compose.runtime.Composer composer, int changed) {
        app.organization.OrganizationRow.render(name, modifier, isSelected, onClick, composer);
    }

    /** A ward's class with its teachers to choose from, in its compiled form: app.chat2.ClassTeachersGroup. */
    public static void b(String name, java.util.List<?> teachers, java.util.List<?> selected, androidx.compose.ui.Modifier modifier,
                         boolean isSelected, String owner, kotlin.jvm.functions.Function1<?, ?> onSelect,
                         androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.chat2.ClassTeachersGroup.render(name, teachers, selected, modifier, isSelected, owner, onSelect, composer, defaults);
    }

    /** A person's avatar from its address in its compiled form: app.ui.compose.AvatarImage. */
    public static void k(String url, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        app.ui.compose.AvatarImage.render(url, modifier, composer);
    }

    /** The participant/class selector screen in its compiled form: app.chat2.ParticipantClassSelectorScreen. */
    public static void h(String uiSource, String classId, app.chat2.ClassesViewModel viewModel, kotlin.jvm.functions.Function0<?> onBack,
                         kotlin.jvm.functions.Function3<?, ?, ?, ?> onSelect, androidx.compose.runtime.Composer composer, int changed) {
        app.chat2.ParticipantClassSelectorScreenEntry.render(uiSource, classId, viewModel, onBack, onSelect, composer);
    }
}
