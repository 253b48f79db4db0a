/*
 * Chapter 3's game tests: pairs add to 7, no demo pair.
 */
package com.elrotro.l00ma013;

public class ChapterThreeTest extends GameTest {
	public ChapterThreeTest() {
		super(3, "ch3/g185", 7, "ma_sub003", 0, "BaseSplash", "Stage185");
	}
}
