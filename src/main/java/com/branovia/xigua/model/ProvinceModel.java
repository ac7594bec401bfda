/*
 * Top of the region tree: a province name and its CityModel children, whose list RegionXmlHandler
 * creates empty on each province start tag.
 */
package com.branovia.xigua.model;

import java.util.List;

/**
 * JavaBean模型类,存储省市的相关信息，由于中国不同省份下面包含的城市数量不同，因此采用集合
 * 
 */
public class ProvinceModel {
    // 省份名称
    private String name;
    // 省份下面城市，为List集合
    private List<CityModel> cityList;

    public String getName() {
    	return name;
    }
    public void setName(String name) {
    	this.name = name;
    }
    
    public void setCityList(List<CityModel> cityList) {
    	this.cityList = cityList;
    }
    public List<CityModel> getCityList() {
    	return cityList;
    }
    @Override
    public String toString() {
    	// Includes the whole nested city and district tree, so the output grows with the number of
    	// regions.
    	return "ProvinceModel [name=" + name + ", cityList=" + cityList + "]";
    }
}
