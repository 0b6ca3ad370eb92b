/*
 * Collects the buyer's province, district, name and address, then sends an order message to the
 * selected district's agency through WhatsApp. Provinces come from the view model. Choosing a
 * province fills the district list from that province and clears the chosen district. The order
 * action needs a district whose agency is set, builds the message from the item name argument and
 * the form fields, opens WhatsApp, and goes back.
 */
package com.misavia.bmn.ui.shopOrder;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.misavia.bmn.R;
import com.misavia.bmn.data.model.Agency;
import com.misavia.bmn.data.model.District;
import com.misavia.bmn.data.model.Province;
import com.misavia.bmn.databinding.FragmentShopOrderBinding;

import java.net.URLEncoder;
import java.util.List;

import one.hendra.androidbase.ui.BaseBasicFragment;
import one.hendra.androidnetworkbase.Event;
import one.hendra.androidnetworkbase.EventHandler;
import one.hendra.androidnetworkbase.Resource;

public class ShopOrderFragment extends BaseBasicFragment<FragmentShopOrderBinding, ShopOrderViewModel> implements ShopOrderListener {

    @Override
    protected Class viewModelClass() {
        return ShopOrderViewModel.class;
    }

    @Override
    protected Integer layoutView() {
        return R.layout.fragment_shop_order;
    }

    @Override
    protected void startCodeHere() {
        getBinding().setViewModel(getViewModel());
        getBinding().setListener(this);
        getBinding().setLifecycleOwner(this);

        final ArrayAdapter provinceAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item);
        // With no key listener the field cannot be typed into, so its value can only come from the
        // dropdown.
        getBinding().provinceChooser.setKeyListener(null);

        getBinding().provinceChooser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new province clears the chosen district, so the order cannot use a district
                // from another province. The district field is enabled only when the province has
                // at least one district.
                Province province = (Province) parent.getAdapter().getItem(position);
                getViewModel().selectedProvince.setValue(province);
                getViewModel().selectedDistrict.setValue(null);
                if (province.districts != null && province.districts.size() > 0){
                    getBinding().district.setEnabled(true);
                }else{
                    getBinding().district.setEnabled(false);
                }

            }
        });

        // The province dropdown is filled, and the province field enabled, only when the status is
        // 1.
        getViewModel().provinces.observe(getViewLifecycleOwner(), new Observer<Event<Resource<List<Province>>>>() {
            @Override
            public void onChanged(Event<Resource<List<Province>>> listEvent) {
                new EventHandler<List<Province>>(listEvent){
                    @Override
                    public void onSuccess(Integer status, List<Province> data) {
                        if (status == 1){
                            provinceAdapter.clear();
                            provinceAdapter.addAll(data);
                            getBinding().provinceChooser.setAdapter(provinceAdapter);
                            getBinding().province.setEnabled(true);
                        }
                    }
                };
            }
        });

        final ArrayAdapter districtAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item);
        getBinding().districtChooser.setKeyListener(null);

        getBinding().districtChooser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                District district = (District) parent.getAdapter().getItem(position);
                getViewModel().selectedDistrict.setValue(district);
            }
        });

        // Each province change refills the district dropdown from that province's list, or leaves
        // it empty when the list is null.
        getViewModel().selectedProvince.observe(getViewLifecycleOwner(), new Observer<Province>() {
            @Override
            public void onChanged(Province province) {
                districtAdapter.clear();
                if (province.districts != null) {
                    districtAdapter.addAll(province.districts);
                }
                getBinding().districtChooser.setAdapter(districtAdapter);
            }
        });

    }

    /**
     * The text is URL-encoded as UTF-8 and the intent is limited to the com.whatsapp package. If
     * no activity can handle it, or any exception is thrown, a short "Error" toast is shown
     * instead.
     */
    private void openWhatsApp(String phoneNumber, String text) {
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            Intent i = new Intent(Intent.ACTION_VIEW);

            String url = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + URLEncoder.encode(text, "UTF-8");
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            if (i.resolveActivity(packageManager) != null) {
               startActivity(i);
            } else {
                Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e){
            Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A district must be chosen, and it must have an agency; otherwise a toast is shown and
     * nothing is sent. For example, with name "Ani" and address "Jl. Mawar 1", the message ends
     * with the lines "Nama: Ani" and "Alamat: Jl. Mawar 1". The screen navigates up right after
     * openWhatsApp, even when WhatsApp could not be opened.
     */
    @Override
    public void onOrder() {
        if (getViewModel().selectedDistrict.getValue() != null){
            Agency agency = getViewModel().selectedDistrict.getValue().agency;
            if (agency == null){
                Toast.makeText(getContext(), "Belum ada agency di daerah Anda", Toast.LENGTH_SHORT).show();
            }else{
                String text = "Halo, apakah " + getArguments().getString("name") + " masih ada? " +
                        "Saya mau pesan. Berikut tentang saya\n";
                text += "Nama: " + getViewModel().name.getValue() + "\n";
                text += "Alamat: " + getViewModel().address.getValue() + "\n";

                openWhatsApp(agency.phoneNumber, text);

                NavHostFragment.findNavController(this).navigateUp();

            }
        }else{
            Toast.makeText(getContext(), "Isi semua input terlebih dahulu", Toast.LENGTH_SHORT).show();
        }

    }
}
