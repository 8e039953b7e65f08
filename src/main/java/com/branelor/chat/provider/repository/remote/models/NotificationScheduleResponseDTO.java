package com.branelor.chat.provider.repository.remote.models;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class NotificationScheduleResponseDTO {
    @SerializedName("notification_schedules")
    private List<NotificationScheduleDTO> notificationSchedules;

    public final List<NotificationScheduleDTO> getNotificationSchedules() {
        return this.notificationSchedules;
    }
}
