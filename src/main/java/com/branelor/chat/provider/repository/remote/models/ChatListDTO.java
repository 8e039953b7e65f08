package com.branelor.chat.provider.repository.remote.models;

import androidx.annotation.Keep;

import com.branelor.api.models.RoomsMetaResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class ChatListDTO {
    @SerializedName(alternate = {"chatThreads"}, value = "chat_threads")
    private final List<ChatThreadDTO> chatThreads;
    @SerializedName(alternate = {"nextPageToken"}, value = "next_page_token")
    private final String nextPageToken;
    @SerializedName(alternate = {"previousPageToken"}, value = "previous_page_token")
    private final String previousPageToken;
    @SerializedName(alternate = {"pageInfo"}, value = "page_info")
    private final RoomsMetaResponse pageInfo;

    public ChatListDTO(List<ChatThreadDTO> chatThreads, String nextPageToken, String previousPageToken, RoomsMetaResponse pageInfo) {
        this.chatThreads = chatThreads;
        this.nextPageToken = nextPageToken;
        this.previousPageToken = previousPageToken;
        this.pageInfo = pageInfo;
    }

    public final List<ChatThreadDTO> getChatThreads() {
        return this.chatThreads;
    }

    public final String getNextPageToken() {
        return this.nextPageToken;
    }

    public final String getPreviousPageToken() {
        return this.previousPageToken;
    }

    public final RoomsMetaResponse getPageInfo() {
        return this.pageInfo;
    }
}
