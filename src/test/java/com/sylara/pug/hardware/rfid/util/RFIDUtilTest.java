/*
 * Pins RFIDUtil's tag formats by example. Archive and user numbers become fixed-width hex, shelf
 * labels become hex-encoded text, and fill leaves a value longer than the width unchanged. Bad
 * input fails with the expected exceptions.
 */
package com.sylara.pug.hardware.rfid.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class RFIDUtilTest {

	@Test
	public void convertsTagNumbersAndReadsThePrefixBack() {
		// The file number 255 appears as ff, so numbers are parsed as decimal and written as
		// zero-padded hex.
		String archive = RFIDUtil.convertArchiveRFID("##", "R", "255", "1");
		assertEquals("23235200000000ff00000001", archive);
		assertEquals("R", RFIDUtil.getPrefixFromHexString(archive));
		assertEquals("2323550000000000", RFIDUtil.convertUserRFID("##", "U", "0"));
		assertEquals("3230312C32302D31", RFIDUtil.convertShelfRFID("201,20-1"));
		assertEquals("123456789", RFIDUtil.fill("123456789", 8, 1));
		try {
			RFIDUtil.convertArchiveRFID("##", "R", "A1", "0");
			fail("a non-numeric file number is refused");
		} catch (NumberFormatException expected) {
		}
		try {
			RFIDUtil.getPrefixFromHexString("23235");
			fail("a tag shorter than 6 characters has no prefix");
		} catch (StringIndexOutOfBoundsException expected) {
		}
	}
}
