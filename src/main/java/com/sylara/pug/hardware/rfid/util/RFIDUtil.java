/*
 * Converts between text and hex strings for RFID tag numbers. The archive and user converters
 * build fixed-width codes from a hook, a one-character prefix and decimal numbers through
 * string2Hex and fill. convertShelfRFID hex-encodes a whole shelf string, and
 * getPrefixFromHexString decodes the third byte back for TagFactory.
 */
package com.sylara.pug.hardware.rfid.util;

public class RFIDUtil 
{
	/**
	 * 字符串转换成十六进制字符串 
	 */  
	public static String string2Hex(String str)
	{
		char[] chars = "0123456789ABCDEF".toCharArray();  
		StringBuilder sb = new StringBuilder("");  
		// Bytes come from the platform default charset; each becomes two uppercase digits plus a
		// space, e.g. "##" gives "23 23".
		byte[] bs = str.getBytes();  
		int bit;  
		  
		for (int i = 0; i < bs.length; i++)
		{  
			bit = (bs[i] & 0x0f0) >> 4;  
			sb.append(chars[bit]);  
			bit = bs[i] & 0x0f;  
			sb.append(chars[bit]);  
			sb.append(' ');  
		}  
		
		return sb.toString().trim();  
	}

	/** 
	 * 十六进制转换字符串 
	 */  
	public static String hex2String(String hexStr)
	{
		String str = "0123456789ABCDEF";  
		char[] hexs = hexStr.toCharArray();  
		// Only uppercase hex digits are recognised, and any other character counts as -1; an odd
		// trailing character is ignored. E.g. "5200" gives bytes 0x52 and 0x00.
		byte[] bytes = new byte[hexStr.length() / 2];  
		int n;  
		  
		for (int i = 0; i < bytes.length; i++)
		{  
			n = str.indexOf(hexs[2 * i]) * 16;  
			n += str.indexOf(hexs[2 * i + 1]);  
			bytes[i] = (byte) (n & 0xff);  
		}  
		  
		return new String(bytes);  
	}  
	
	/**
	 * 用"0"补足到指定长度, method为1时补在左边, 否则补在右边
	 */
	public static String fill(String hexStr, int length, int method)
	{
		StringBuilder hexSb = new StringBuilder(hexStr);
		
		// Pads by the target length minus the input length and never truncates, e.g. fill("5", 4,
		// 1) gives "0005" and fill("52", 4, 0) gives "5200".
		for (int i = 0; i < length - hexStr.length(); ++i)
		{
			if (method == 1)
			{
				hexSb.insert(0, "0");
			}
			else
			{
				hexSb.append("0");
			}
		}
		
		return hexSb.toString();
	}
	
	/**
	 * 将存档的RFID卡号码转换成16进制字符串RFID
	 * 
	 * @param hook 钩子
	 * @param prefix 前缀
	 * @param fileNumber 文件编号
	 * @param archNumber 档案编号
	 */
	public static String convertArchiveRFID(String hook, String prefix, String fileNumber, String archNumber)
	{
		StringBuilder result = new StringBuilder();
		String hookHex = string2Hex(hook).replaceAll(" ", "");
		String prefixHex = string2Hex(prefix).replaceAll(" ", "");
		// The hook is padded on the right to four digits, so only a hook of at most two
		// single-byte characters keeps the prefix at characters 4 to 5, where
		// getPrefixFromHexString reads it.
		result.append(fill(hookHex, 4, 0));
		result.append(fill(prefixHex, 4, 0));
		// parseInt throws for non-decimal text. toHexString uses lowercase letters, so 255 gives
		// 000000ff, and a negative number fills all eight digits. ("##", "R", "0", "0") gives
		// 232352000000000000000000.
		result.append(fill(Integer.toHexString(Integer.parseInt(fileNumber)), 8, 1));
		result.append(fill(Integer.toHexString(Integer.parseInt(archNumber)), 8, 1));
		return result.toString();
	}
	
	/**
	 * 将人的RFID卡号码转换成16进制字符串RFID
	 * 
	 * @param hook 钩子
	 * @param prefix 前缀
	 * @param number 基础id
	 */
	public static String convertUserRFID(String hook, String prefix, String number)
	{
		StringBuilder result = new StringBuilder();
		String hookHex = string2Hex(hook).replaceAll(" ", "");
		String prefixHex = string2Hex(prefix).replaceAll(" ", "");
		result.append(fill(hookHex, 4, 0));
		result.append(fill(prefixHex, 4, 0));
		// Same layout as archive codes but without the last field: ("##", "U", "0") gives
		// 2323550000000000, which is 16 digits.
		result.append(fill(Integer.toHexString(Integer.parseInt(number)), 8, 1));
		return result.toString();
	}
	
	public static String convertShelfRFID(String shelfNumber)
	{
		StringBuilder result = new StringBuilder();
		// No hook, prefix or padding is added, so the prefix is the shelf string's third
		// character: "##P501,01-01-01" yields P, and TagFactory makes a ShelfTag.
		result.append(string2Hex(shelfNumber).replaceAll(" ", ""));
		return result.toString();
	}
	
	public static String getPrefixFromHexString(String fullHexString)
	{
		// Inputs shorter than six characters throw StringIndexOutOfBoundsException.
		return hex2String(fullHexString.substring(4, 6));
	}
	
	/**
	 * Prints sample encodings and decoded prefixes to standard output.
	 */
	public static void main(String[] args)
	{
		//转换到16进制
		String result1 = convertArchiveRFID("##", "R", "0", "0");
		String result2 = convertUserRFID("##", "U", "0");
		System.out.println(result1);
		System.out.println(result2);
		
		System.out.println("===========get priifx from hex string==================");
		//从fullHexString截取出 前缀
		System.out.println(result1 + " --> prefix is " + getPrefixFromHexString(result1));
		System.out.println(result2 + " --> prefix is " + getPrefixFromHexString(result2));
		
		System.out.println("===========shelf covert==================");
		String shelfNumber = "201,20-1";
		System.out.println(shelfNumber + "|" + convertShelfRFID(shelfNumber));
		shelfNumber = "201,20-1";
		System.out.println(shelfNumber + "|" + convertShelfRFID(shelfNumber));
		shelfNumber = "201,20-2";
		System.out.println(shelfNumber + "|" + convertShelfRFID(shelfNumber));
		shelfNumber = "201,20-3";
		System.out.println(shelfNumber + "|" + convertShelfRFID(shelfNumber));
		shelfNumber = "201,20-4";
		System.out.println(shelfNumber + "|" + convertShelfRFID(shelfNumber));
		shelfNumber = "201,20-5";
		System.out.println(shelfNumber + "|" + convertShelfRFID(shelfNumber));
		shelfNumber = "201,20-6";
		System.out.println(shelfNumber + "|" + convertShelfRFID(shelfNumber));
		
		System.out.println("===========shelf covert==================");
		shelfNumber = "##P501,01-01-01";
		System.out.println(shelfNumber + "|" + convertShelfRFID(shelfNumber));
		shelfNumber = "##P12345678901234567890";
		System.out.println(shelfNumber + "|" + convertShelfRFID(shelfNumber));
		
		System.out.println("===========hex covert==================");
		String hexNumber = "2323520000011197000000F0000000000000000000000000";
		System.out.println(hexNumber + "|" + hex2String(hexNumber));
	}
}
