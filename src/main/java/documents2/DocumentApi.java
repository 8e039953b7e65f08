/*
 * Declares three Retrofit GET endpoints for a section's documents as suspend calls. Each one takes
 * a trailing Continuation and yields the whole Response, so callers must check the status and body
 * themselves. The two v1 paths are keyed by school and section, and search is a v2 path keyed by
 * section alone. Relative paths resolve against the Retrofit base URL.
 */
package documents2;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.branelor.materials.documents.provider.repository.remote.api.models.FileSearchResponse;
import com.branelor.materials.documents.provider.repository.remote.api.models.RootFolderResponse;
import com.branelor.materials.documents.provider.repository.remote.api.models.SingleFolderResponse;

import kotlin.coroutines.Continuation;

public interface DocumentApi {

    @GET("v1/o/{school_id}/s/{section_id}/documents.json")
    Object getRootFolder(
        @Path("school_id") long schoolId,
        @Path("section_id") long sectionId,
        Continuation<? super Response<RootFolderResponse>> continuation
    );

    /**
     * folderId is a boxed Long, and Retrofit rejects a null path value with
     * IllegalArgumentException when the request is built.
     */
    @GET("v1/o/{school_id}/s/{section_id}/documents/{folder_id}.json")
    Object getSingleFolder(
        @Path("school_id") long schoolId,
        @Path("section_id") long sectionId,
        @Path("folder_id") Long folderId,
        Continuation<? super Response<SingleFolderResponse>> continuation
    );

    /**
     * The search text is sent as q. Retrofit leaves a null query parameter out of the URL.
     */
    @GET("v2/s/{section_id}/documents/search")
    Object searchFiles(
        @Path("section_id") long sectionId,
        @Query("q") String query,
        Continuation<? super Response<FileSearchResponse>> continuation
    );
}
