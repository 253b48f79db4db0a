// Stands in for the maker's ChapterManager: the lesson registers the one that opens its chapters.
package com.elrotro.widget;

public abstract class ChapterManager {
	private static ChapterManager manager;

	public static void init(ChapterManager chapterManager) {
		manager = chapterManager;
	}

	public static ChapterManager getManager() {
		return manager;
	}

	public abstract void gotoChapter(int id);
}
