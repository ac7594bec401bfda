/*
 * One city node of the region tree: a name plus the list of its districts, which RegionXmlHandler
 * creates empty and fills as district elements close.
 */
package com.branovia.xigua.model;

import java.util.List;

/**
 * JavaBean模型类，存储城市的相关信息
 * 
 */
public class CityModel {
	// 城市名
	private String name;
	// 城市下面的区域
	private List<DistrictModel> districtList;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public void setDistrictList(List<DistrictModel> districtList) {
		this.districtList = districtList;
	}
	public List<DistrictModel> getDistrictList() {
		return districtList;
	}
	
	@Override
	public String toString() {
		// Prints the nested districts through their own toString.
		return "CityModel [name=" + name + ", districtList=" + districtList + "]";
	}
	
}
