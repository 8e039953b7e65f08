/*
 * Retrofit service declaring one suspending GET that fetches a single public brand by its path id
 * and returns the raw Response around a BrandResponseDTO.
 */
package app.forms.api;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

import com.branelor.media.sytalix.provider.repository.remote.api.models.BrandResponseDTO;

public interface BrandApi {

    @GET("/api/v1/public/brands/{brandId}")
    Object fetchBrand(
            @Path("brandId") String brandId,
            Continuation<? super Response<BrandResponseDTO>> continuation
    );
}
