/*
 * Declares three Retrofit GET endpoints keyed by string ids. They search inside a directory, fetch
 * one inode's info, and fetch a directory. Each is a suspend call that yields the full Response,
 * so callers handle HTTP errors and empty bodies. Relative paths resolve against the Retrofit base
 * URL.
 */
package documents2;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.branelor.materials.documents.provider.repository.remote.api.models.DocumentDTO;
import com.branelor.materials.documents.provider.repository.remote.api.models.ParentDirectoryDTO;
import com.branelor.materials.documents.provider.repository.remote.api.models.SearchDirectoryDTO;

import kotlin.coroutines.Continuation;

public interface InodeApi {

    /**
     * The search text is sent as the query parameter named query, not q as in
     * DocumentApi.searchFiles.
     */
    @GET("inodes/{directory_id}/search.json")
    Object searchDirectory(
        @Path("directory_id") String directoryId,
        @Query("query") String query,
        Continuation<? super Response<SearchDirectoryDTO>> continuation
    );

    @GET("inodes/{file_id}/info.json")
    Object getFileInfo(
        @Path("file_id") String fileId,
        Continuation<? super Response<DocumentDTO>> continuation
    );

    @GET("directories/{directory_id}.json")
    Object getDirectory(
        @Path("directory_id") String directoryId,
        Continuation<? super Response<ParentDirectoryDTO>> continuation
    );
}
