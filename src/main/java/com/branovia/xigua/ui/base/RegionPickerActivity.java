/*
 * Parses a province, city and district tree from the province_data.xml asset with a SAX handler.
 * It flattens the tree into lookup tables for region pickers: an array of province names, city
 * names by province, district names by city, and zip codes by district. loadRegionData also
 * presets the selection to the first province, that province's first city and that city's first
 * district.
 */
package com.branovia.xigua.ui.base;

import android.app.Activity;
import android.content.res.AssetManager;

import com.branovia.xigua.model.CityModel;
import com.branovia.xigua.model.DistrictModel;
import com.branovia.xigua.model.ProvinceModel;
import com.branovia.xigua.parser.RegionXmlHandler;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 地址基类
 */

public class  RegionPickerActivity extends Activity {
    //所有省
    protected String[] provinces;
    //所有市
    protected Map<String, String[]> cities = new HashMap<String, String[]>();
    //所有区县
    protected Map<String, String[]> districts = new HashMap<String, String[]>();
    //邮编对应关系
    protected Map<String, String> districtCodes = new HashMap<String, String>();

    /**
     * 当前省的名称
     */
    protected String selectedProvince;

    /**
     * 当前市的名称
     */
    protected String selectedCity;

    /**
     * 当前区的名称
     */
    protected String selectedDistrict = "";

    /**
     * 当前地区的邮政编码
     */
    protected String selectedDistrictCode = "";

    /**
     * 初始化所有地址信息
     */
    protected void loadRegionData(){
        AssetManager assetManager = getAssets();
        try{
            InputStream inputStream = assetManager.open("province_data.xml");
            SAXParser saxParser = SAXParserFactory.newInstance().newSAXParser();
            RegionXmlHandler handler = new RegionXmlHandler();
            saxParser.parse(inputStream, handler);
            inputStream.close();
            List<ProvinceModel> provinceList = handler.getProvinces();

            if(provinceList != null && !provinceList.isEmpty()){
                // The defaults come from the first entries only. An empty city list leaves
                // selectedCity null and the district fields as their initial empty strings.
                selectedProvince = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if(cityList != null && !cityList.isEmpty()){
                    selectedCity = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                    // Expects the first city to have at least one district; an empty list throws
                    // here and the catch ends the load.
                    selectedDistrict = districtList.get(0).getName();
                    selectedDistrictCode = districtList.get(0).getZipcode();
                }
            }

            // A null province list throws here and lands in the catch, which leaves provinces
            // null.
            provinces = new String[provinceList.size()];

            for(int i=0;i< provinceList.size();i++){
                provinces[i] = provinceList.get(i).getName();
                List<CityModel> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                for(int j=0;j<cityList.size();j++){
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String[] districtNames = new String[districtList.size()];
                    DistrictModel[] districtModels = new DistrictModel[districtList.size()];
                    for(int k=0;k<districtList.size();k++){
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        // Keyed by district name alone, so two districts with the same name in
                        // different cities share one entry, and the one parsed last wins.
                        districtCodes.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        districtModels[k] = districtModel;
                        districtNames[k] = districtModel.getName();
                    }
                    // Keyed by city name only. If two provinces hold a city of the same name, the
                    // later city's districts replace the earlier ones.
                    districts.put(cityNames[j], districtNames);
                }
                cities.put(provinceList.get(i).getName(), cityNames);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

}
