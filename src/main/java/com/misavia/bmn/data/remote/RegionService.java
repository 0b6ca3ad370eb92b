/*
 * Retrofit interface for the regions endpoint; the response body is an ApiResponse wrapping the
 * province list.
 */
package com.misavia.bmn.data.remote;

import com.misavia.bmn.data.model.Province;

import java.util.List;

import one.hendra.androidnetworkbase.ApiResponse;
import retrofit2.Call;
import retrofit2.http.GET;

public interface RegionService {
    /**
     * The provinces, each with its districts and their agencies.
     */
    @GET("regions")
    Call<ApiResponse<List<Province>>> getRegions();
}
