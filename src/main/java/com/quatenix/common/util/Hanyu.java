/*
 * Converts Chinese text to pinyin without tone marks, using pinyin4j, one character at a time.
 * toPinyin calls getPinyin for each char. getPinyin stores the lookup result in the pinyins field,
 * which later calls overwrite, and returns its first reading. Characters with no reading are
 * copied through unchanged.
 */
package com.quatenix.common.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

// 汉语转拼音
public class Hanyu
{
	private HanyuPinyinOutputFormat format = null;
	private String[] pinyins;

	public Hanyu()
	{
		this.format = new HanyuPinyinOutputFormat();
		this.format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		this.pinyins = null;
	}

	public String getPinyin(char paramChar)
	{
		try
		{
			this.pinyins = PinyinHelper.toHanyuPinyinStringArray(paramChar, this.format);
		} catch (BadHanyuPinyinOutputFormatCombination localBadHanyuPinyinOutputFormatCombination) {
			localBadHanyuPinyinOutputFormatCombination.printStackTrace();
		}
		// For a character with several readings only the first is used. A null array, as pinyin4j
		// gives for non-Chinese characters, yields null.
		return this.pinyins == null ? null : this.pinyins[0];
	}

	public String toPinyin(String paramString)
	{
		StringBuilder localStringBuilder = new StringBuilder();
		for (int i = 0; ; i++)
		{
			if (i >= paramString.length())
			{
				return localStringBuilder.toString();
			}
			// Syllables are joined with no separator, so "a中" becomes "azhong".
			String str = getPinyin(paramString.charAt(i));
			if (str == null)
				localStringBuilder.append(paramString.charAt(i));
			else {
				localStringBuilder.append(str);
			}
		}
	}
}
