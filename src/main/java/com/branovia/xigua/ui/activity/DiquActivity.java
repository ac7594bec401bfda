/*
 * A three-wheel picker for province, city and district whose region data and selection fields come
 * from RegionPickerActivity. onCreate finds the views, attaches listeners, then loads the data and
 * fills the wheels. Changes cascade downward: a new province refills the city wheel and resets it
 * to its first entry, which in turn refills the district wheel, and the district wheel alone only
 * updates the selected district and its code. Confirm returns the selected city to the caller with
 * result code 1004.
 */
package com.branovia.xigua.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.branovia.xigua.R;
import com.branovia.xigua.ui.base.RegionPickerActivity;

import widget.OnWheelChangedListener;
import widget.WheelView;
import widget.adapters.ArrayWheelAdapter;

public class DiquActivity extends RegionPickerActivity implements View.OnClickListener, OnWheelChangedListener {
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    private Button confirmButton;
    private ImageView backButton;
    private String tag = "DiquActivity";

    private void initViews() {
        provinceWheel = (WheelView) findViewById(R.id.id_province);
        cityWheel = (WheelView) findViewById(R.id.id_city);
        districtWheel = (WheelView) findViewById(R.id.id_district);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        backButton = (ImageView) findViewById(R.id.iv_back);
    }

    private void setListeners() {
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void initProvinces() {
        // Must run before the wheels are filled, since provinces, cities and districts are read
        // right after it.
        loadRegionData();
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(this, provinces));
        // Each wheel shows seven rows at a time.
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        updateCities();
        updateDistricts();
    }

    private void updateCities() {
        int pos = provinceWheel.getCurrentItem();
        selectedProvince = provinces[pos];
        String[] citylist = cities.get(selectedProvince);
        // A province with no city list shows a single blank entry so the wheel is never empty.
        if (citylist == null) {
            citylist = new String[]{""};
        }

        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(this, citylist));
        // Resetting to 0 keeps the city index within the new, possibly shorter, list before
        // districts are rebuilt.
        cityWheel.setCurrentItem(0);
        updateDistricts();
    }

    private void updateDistricts() {
        int pos = cityWheel.getCurrentItem();
        String[] citylist = cities.get(selectedProvince);
        // With no city list the selected city becomes blank, and the district wheel falls back to
        // its blank entry too.
        selectedCity = citylist == null ? "" : citylist[pos];
        String[] districtlist = districts.get(selectedCity);
        if (districtlist == null) {
            districtlist = new String[]{""};
        }
        districtWheel.setViewAdapter(new ArrayWheelAdapter<>(this, districtlist));
        // Reset to the first district for the same reason, and select it.
        districtWheel.setCurrentItem(0);
        selectedDistrict = districtlist[0];
        // The code is looked up by district name in districtCodes.
        selectedDistrictCode = districtCodes.get(selectedDistrict);
    }

    private void showSelection() {
        Toast.makeText(this, "当前选中:" + selectedProvince + "," + selectedCity + "," + selectedDistrict,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Wheels are told apart by identity, since all three share this one listener.
        if (wheel == provinceWheel) {
            updateCities();
        } else if (wheel == cityWheel) {
            updateDistricts();
        } else if (wheel == districtWheel) {
            // A new province or city selects its first district in updateDistricts.
            selectedDistrict = districts.get(selectedCity)[newValue];
            selectedDistrictCode = districtCodes.get(selectedDistrict);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                showSelection();
                // Only the city travels back, under the key "dd"; province and district stay here.
                Intent data = new Intent(this, SousuActivity.class);
                data.putExtra("dd", selectedCity);
                // The result goes to whichever activity started this one, with code 1004.
                setResult(1004, data);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diqu);
        // Views must be found before listeners are attached and before the wheels are filled.
        initViews();
        setListeners();
        initProvinces();
    }

}
