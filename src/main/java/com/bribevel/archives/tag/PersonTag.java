/*
 * Tag kind that TagFactory creates when the decoded prefix is U.
 */
package com.bribevel.archives.tag;

public class PersonTag extends Tag{

	public PersonTag(String tagNumber) {
		super(tagNumber);
	}

}
