/*
 * Classifies hex tag numbers by the character their prefix byte decodes to: U means a person tag,
 * R an archive tag, and any other value a shelf tag. getTagsClassification runs each entry through
 * getTag and groups the original strings in a map keyed by tag class simple names.
 */
package com.bribevel.archives.tag;

import com.sylara.pug.hardware.rfid.util.RFIDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TagFactory {
	public static Tag getTag(String hexTagNumber){
		Tag result;
		//按前缀判断标签类型
		String prefix = RFIDUtil.getPrefixFromHexString(hexTagNumber);
		// Case is ignored; e.g. 232352000000000000000000 from convertArchiveRFID has prefix hex
		// 52, decoded to R, giving an ArchiveTag.
		if(prefix.equalsIgnoreCase("U")) result = new PersonTag(hexTagNumber);
		else {
			if(prefix.equalsIgnoreCase("R")) result = new ArchiveTag(hexTagNumber);
			else result = new ShelfTag(hexTagNumber);
		}
		return result;
	}
	
	/**
	 * Returns null for an empty list; otherwise all four keys are present, and each list keeps
	 * input order and duplicates.
	 */
	public static Map<String,ArrayList<String>> getTagsClassification(ArrayList<String> tags){
		//输入没有任何标签
		if(tags.isEmpty()) return null;
		//初始化返回对象
		ArrayList<String> persons = new ArrayList<String>();
		ArrayList<String> archives = new ArrayList<String>();
		ArrayList<String> shelfs = new ArrayList<String>();
		ArrayList<String> others = new ArrayList<String>();
		//分类整理
		for(String tagNumber: tags){
			Tag tag = getTag(tagNumber);

			if(tag.getClass().getSimpleName().equalsIgnoreCase(ArchiveTag.class.getSimpleName()))
				archives.add(tagNumber);
			else if(tag.getClass().getSimpleName().equalsIgnoreCase(PersonTag.class.getSimpleName()))
					persons.add(tagNumber);
			else if(tag.getClass().getSimpleName().equalsIgnoreCase(ShelfTag.class.getSimpleName()))
					shelfs.add(tagNumber);
				else others.add(tagNumber);
		}
		//构造返回对象
		HashMap<String,ArrayList<String>> map = new HashMap<String,ArrayList<String>>();
		map.put(ArchiveTag.class.getSimpleName(),archives);
		map.put(PersonTag.class.getSimpleName(),persons);
		map.put(ShelfTag.class.getSimpleName(),shelfs);
		map.put(OtherTag.class.getSimpleName(),others);
		return map;
	}
}
