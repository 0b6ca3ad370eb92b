/*
 * View model behind the shop order form; as an AndroidViewModel it outlives configuration changes
 * of its fragment. The order binding reads the name and address MutableLiveData and writes them
 * back as the user types.
 */
package com.misavia.bmn.ui.shopOrder;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.misavia.bmn.data.model.District;
import com.misavia.bmn.data.model.Province;
import com.misavia.bmn.data.repository.RegionRepository;

import java.util.List;

import one.hendra.androidnetworkbase.Event;
import one.hendra.androidnetworkbase.Resource;

/**
 * Holds the order form: the provinces, loaded once, the chosen province and district, and the
 * typed name and address.
 */
public class ShopOrderViewModel extends AndroidViewModel {

    public LiveData<Event<Resource<List<Province>>>> provinces;

    public MutableLiveData<Province> selectedProvince = new MutableLiveData<>();

    public MutableLiveData<District> selectedDistrict = new MutableLiveData<>();

    public MutableLiveData<String> name = new MutableLiveData<>();

    public MutableLiveData<String> address = new MutableLiveData<>();

    public ShopOrderViewModel(@NonNull Application application) {
        super(application);
        // Runs once per view model, so recreating the screen reuses the same provinces LiveData
        // instead of sending the regions request again.
        provinces = new RegionRepository().getProvinces();
    }
}
