/*
 * Chapter 1's game tests; a video and one demo pair precede play.
 */
package com.elrotro.l00ma013;

public class ChapterOneTest extends GameTest {
	public ChapterOneTest() {
		super(1, "ch1/g183", 5, "ma_sub001", 1, "BaseSplash", "VideoStage", "Stage183");
	}
}
