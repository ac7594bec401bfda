/*
 * Builds a province, city and district tree from SAX parse events. startElement creates a fresh
 * model for each province, city or district tag and names it from the tag's first attribute; for a
 * district it also takes the zipcode from the second attribute. endElement attaches the node just
 * closed to the current node one level up. This depends on districts sitting inside cities and
 * cities inside provinces, because children always go to whichever parent was opened last. Read
 * getProvinces after parsing has finished.
 */
package com.branovia.xigua.parser;

import com.branovia.xigua.model.CityModel;
import com.branovia.xigua.model.DistrictModel;
import com.branovia.xigua.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析中国城市地区的xml文件：解析province节点与city节点和district节点信息
 *
 */
public class RegionXmlHandler extends DefaultHandler {
    
    /**
     * Collects each province as its end tag is reached, so provinces appear in document order.
     */
    private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
    // 省份
    ProvinceModel currentProvince = new ProvinceModel();
    // 城市
    CityModel currentCity = new CityModel();
    // 区域
    DistrictModel currentDistrict = new DistrictModel();
    
    public List<ProvinceModel> getProvinces() {
    	return provinces;
    }
    
    @Override
    public void characters(char[] ch, int start, int length) {

    }

    @Override
    public void endElement(String uri, String localName, String qName) {
    		// Requires an enclosing city tag, because the initial currentCity has no district
    		// list, so a district outside any city throws NullPointerException.
    		if (qName.equals("district")) {
    			currentCity.getDistrictList().add(currentDistrict);
    		} else if (qName.equals("city")) {
    			currentProvince.getCityList().add(currentCity);
    		} else if (qName.equals("province")) {
    			provinces.add(currentProvince);
    		}
    }

    @Override
    public void startDocument() {
    	
    }
    
    // attributes.getValue(0)、attributes.getValue(1) 按索引取节点的第1、第2个属性值
    @Override
    public void startElement(String uri, String localName, String qName,
    		Attributes attributes) {
    		// Matches on qName exactly, so the tag names must be province, city and district as
    		// written; other tags are ignored.
    		if (qName.equals("province")) {
    			currentProvince = new ProvinceModel();
    			currentProvince.setName(attributes.getValue(0));
    			// The empty list must be set here because endElement for city adds to it without
    			// checking for null.
    			currentProvince.setCityList(new ArrayList<CityModel>());
    		} else if (qName.equals("city")) {
    			currentCity = new CityModel();
    			currentCity.setName(attributes.getValue(0));
    			currentCity.setDistrictList(new ArrayList<DistrictModel>());
    		} else if (qName.equals("district")) {
    			currentDistrict = new DistrictModel();
    			currentDistrict.setName(attributes.getValue(0));
    			// A district with only one attribute gets a null zipcode, since
    			// Attributes.getValue returns null for an index out of range.
    			currentDistrict.setZipcode(attributes.getValue(1));
    	}
    }
    
}
