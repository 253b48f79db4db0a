/*
 * Chapter 2's game tests: pairs add to 6, no demo pair.
 */
package com.elrotro.l00ma013;

public class ChapterTwoTest extends GameTest {
	public ChapterTwoTest() {
		super(2, "ch2/g184", 6, "ma_sub002", 0, "BaseSplash", "Stage184");
	}
}
