package com.branelor.rooms.forms.provider.repository.remote.api

import com.branelor.rooms.forms.provider.repository.remote.api.models.FormDTO
import com.branelor.rooms.forms.provider.repository.remote.api.models.FormElementDTO
import com.branelor.rooms.forms.provider.repository.remote.api.models.FormSubmitAnswersDTO
import com.branelor.rooms.forms.provider.repository.remote.api.models.FormsListDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The rooms service's forms (a class's or a user's forms, their elements, answers), the rooms forms remote source's calls. */
interface RoomsFormsApi {

    /** The forms of an owner (a class or a user, [ownerType]), a page at a time from [pageToken]. */
    @GET("v1/forms")
    suspend fun getFormsList(
        @Query("ownerType") ownerType: String,
        @Query("pageToken") pageToken: String,
        @Query("ownerId") ownerId: String
    ): Response<FormsListDTO>

    /** The form's elements (questions, sections) and the included choices. */
    @GET("v1/forms/{formId}/elements")
    suspend fun getFormElement(@Path("formId") formId: String): Response<FormElementDTO>

    @GET("v1/forms/{formId}")
    suspend fun getForm(@Path("formId") formId: String): Response<FormDTO>

    /** Sends the answers to the form. */
    @POST("v1/forms/{formId}/answers")
    suspend fun submitForm(@Path("formId") formId: String, @Body body: FormSubmitAnswersDTO): Response<Any>
}
