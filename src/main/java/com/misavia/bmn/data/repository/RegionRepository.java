/*
 * Supplies the province list to observers: getProvinces builds a new NetworkBoundResource on each
 * call and returns its asLiveData() stream of Event-wrapped Resource values. The request comes
 * from a RegionService proxy made by ServiceGenerator, and the response list is passed on
 * unchanged.
 */
package com.misavia.bmn.data.repository;

import androidx.lifecycle.LiveData;

import com.misavia.bmn.data.model.Province;
import com.misavia.bmn.data.remote.RegionService;

import java.util.List;

import one.hendra.androidnetworkbase.ApiResponse;
import one.hendra.androidnetworkbase.Event;
import one.hendra.androidnetworkbase.NetworkBoundResource;
import one.hendra.androidnetworkbase.Resource;
import one.hendra.androidnetworkbase.ServiceGenerator;

import retrofit2.Call;

public class RegionRepository {
    public LiveData<Event<Resource<List<Province>>>> getProvinces() {
        return new NetworkBoundResource<List<Province>, List<Province>>() {
            @Override
            public Call<ApiResponse<List<Province>>> loadFromNetwork() {
                return ServiceGenerator.createService(RegionService.class).getRegions();
            }

            @Override
            public List<Province> networkMapper(List<Province> networkResponse) {
                return networkResponse;
            }

            @Override
            public LiveData<List<Province>> loadFromLocal() {
                return null;
            }
        }.asLiveData();
    }
}
