/*
 * Holds the shop item list for the list screen, fetched from the repository whenever the trigger
 * emits, plus a flag for the pull-to-refresh spinner.
 */
package com.misavia.bmn.ui.shop;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.misavia.bmn.data.model.ShopItem;
import com.misavia.bmn.data.repository.ShopItemRepository;

import java.util.List;

import one.hendra.androidbase.util.ActionLiveData;
import one.hendra.androidnetworkbase.Event;
import one.hendra.androidnetworkbase.Resource;

public class ShopViewModel extends AndroidViewModel {

    private ShopItemRepository mShopItemRepository = new ShopItemRepository();

    private ActionLiveData<String> mSearchTrigger = new ActionLiveData<>();

    public LiveData<Event<Resource<List<ShopItem>>>> shopItems;

    public MutableLiveData<Boolean> isSwipeUpLoading;

    public ShopViewModel(@NonNull Application application) {
        super(application);

        // The trigger gets a starting value, so the switchMap below fetches once as soon as
        // shopItems is observed.
        mSearchTrigger.setValue("");
        isSwipeUpLoading = new MutableLiveData<>();

        // The trigger's string is not used; each emission just calls getShopItems() again, and
        // shopItems switches to the new LiveData that call returns.
        shopItems = Transformations.switchMap(mSearchTrigger, new Function<String, LiveData<Event<Resource<List<ShopItem>>>>>() {
            @Override
            public LiveData<Event<Resource<List<ShopItem>>>> apply(String input) {
                return mShopItemRepository.getShopItems();
            }
        });

    }

    /**
     * Turns the spinner flag on, then sets the trigger to its current value so the switchMap runs
     * and the items are fetched again.
     */
    public void reload(){
        isSwipeUpLoading.setValue(true);
        mSearchTrigger.setValue(mSearchTrigger.getValue());
    }
}
