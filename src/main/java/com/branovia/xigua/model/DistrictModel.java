/*
 * Leaf of the region tree, holding a district's name and zipcode as strings.
 */
package com.branovia.xigua.model;

/**
 * JavaBean模型类，存储区域的相关信息
 * 
 */
public class DistrictModel {
	// 名称
	private String name;
	// 邮编
	private String zipcode;
	
	/**
	 * Leaves both fields null; RegionXmlHandler uses this constructor and then sets the name and
	 * zipcode from attributes.
	 */
	public DistrictModel() {
		
	}
	
	public DistrictModel(String name, String zipcode) {
		this.name = name;
		this.zipcode = zipcode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	@Override
	public String toString() {
		return "DistrictModel [name=" + name + ", zipcode=" + zipcode + "]";
	}
	
	
}
