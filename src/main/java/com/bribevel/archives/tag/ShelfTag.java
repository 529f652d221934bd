/*
 * Tag kind TagFactory creates for any decoded prefix other than U or R.
 */
package com.bribevel.archives.tag;

public class ShelfTag extends Tag{

	public ShelfTag(String tagNumber) {
		super(tagNumber);
	}

}
