package app.chat.remote

import com.branelor.chat.provider.repository.remote.models.ChatThreadDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadMessagesDTO
import com.branelor.chat.provider.repository.remote.models.CreateChatThreadDTO
import com.branelor.chat.provider.repository.remote.models.MessageDTO
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO
import com.branelor.chat.provider.repository.remote.models.ParticipantListDTO
import com.branelor.chat.provider.repository.remote.models.TranslateBannerDismissed
import com.branelor.chat.provider.repository.remote.models.TranslateMessageResponseDTO
import com.branelor.chat.provider.repository.remote.models.UpdateParticipantDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The school server's chat endpoints (threads, their messages and participants) that [app.chat.data.ChatRepository] calls. */
interface ChatRemoteApi {

    @FormUrlEncoded
    @POST("api/v1/chat_threads")
    suspend fun createChatThread(
        @Field("title") title: String,
        @Field("participant_ids[]") participants: List<String>
    ): Response<ChatThreadDTO>

    @FormUrlEncoded
    @PUT("api/v1/chat_threads/{chatThreadId}")
    suspend fun updateChatThread(
        @Path("chatThreadId") chatThreadId: String,
        @Field("title") title: String,
        @Field("participant_ids[]") participants: List<String>
    ): Response<ChatThreadDTO>

    /** A thread as the server has it now, for the reader [userId]. */
    @GET("api/v1/chat_threads")
    suspend fun getChatList(
        @Query("viewer_user_id") userId: String,
        @Query("page_size") pageSize: Int
    ): Response<com.branelor.chat.provider.repository.remote.models.ChatListDTO>

    @GET("api/v1/chat_threads/{chatThreadId}")
    suspend fun getChatThread(
        @Path("chatThreadId") chatThreadId: String,
        @Query("viewer_user_id") userId: String
    ): Response<ChatThreadDTO>

    /** A thread's messages of one kind ([filter]: all, attachments...) without moving the reader's last read time. */
    @GET("api/v1/chat_threads/{chatThreadId}/messages")
    suspend fun getMessages(
        @Path("chatThreadId") chatThreadId: String,
        @Query("viewer_user_id") userId: String,
        @Query("filter") filter: String,
        @Query("last_message_read_at_strategy") lastMessageReadAtStrategy: String,
        @Query("page_token") pageToken: String? = null
    ): Response<ChatThreadMessagesDTO>

    /** A page of a thread's messages before or after ([direction]) the time [date] (epoch milliseconds). */
    @GET("api/v1/chat_threads/{chatThreadId}/messages")
    suspend fun fetchMessagesPage(
        @Path("chatThreadId") threadId: String,
        @Query("viewer_user_id") viewerUserId: String,
        @Query("filter") filter: String,
        @Query("last_message_read_at_strategy") unread: String,
        @Query("last_delivered_timestamp") lastDeliveredTimestamp: Long,
        @Query("last_delivered_message_id") lastDeliveredMessageId: String
    ): Response<ChatThreadMessagesDTO>

    @GET("api/v1/chat_threads/{chatThreadId}/messages")
    suspend fun getChatThreadMessages(
        @Path("chatThreadId") chatThreadId: String,
        @Query("viewer_user_id") userId: String,
        @Query("last_delivered_timestamp") date: Long,
        @Query("direction") direction: String
    ): Response<ChatThreadMessagesDTO>

    /**
     * Posts a message to the thread [chatThreadId]:
     * its text, attachments' ids, association and delivery id in [body]; the server answers with the stored message.
     */
    @POST("api/v1/chat_threads/{chatThreadId}/messages")
    suspend fun createThread(
        @Path("chatThreadId") chatThreadId: String,
        @Body body: CreateChatThreadDTO
    ): Response<MessageDTO>

    @GET("api/v1/chat_threads/{chatThreadId}/participants")
    suspend fun getParticipants(
        @Path("chatThreadId") chatThreadId: String,
        @Query("viewer_user_id") userId: String
    ): Response<ParticipantListDTO>

    @FormUrlEncoded
    @PUT("api/v1/chat_threads/{chatThreadId}/messages/{messageId}/flag")
    suspend fun flagMessage(
        @Path("chatThreadId") chatThreadId: String,
        @Path("messageId") messageId: String,
        @Field("flagged") isFlagged: Boolean,
        @Field("reason") reason: String? = null,
        @Field("reason_type") reasonType: String? = null
    ): Response<Unit>

    @PATCH("api/v1/chat_threads/{chatThreadId}/participants/{participantId}")
    suspend fun updateParticipant(
        @Path("chatThreadId") chatThreadId: String,
        @Path("participantId") participantId: String,
        @Body body: UpdateParticipantDTO
    ): Response<ParticipantDTO>

    @PATCH("api/v1/chat_threads/{chatThreadId}/participants/{participantId}")
    suspend fun dismissBanner(
        @Path("chatThreadId") chatThreadId: String,
        @Path("participantId") participantId: String,
        @Body body: TranslateBannerDismissed
    ): Response<ParticipantDTO>

    @GET("api/v1/messages/{messageId}/translation")
    suspend fun translateMessage(
        @Path("messageId") messageId: String,
        @Query("language") language: String
    ): Response<TranslateMessageResponseDTO>
}
