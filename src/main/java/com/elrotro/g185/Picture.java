package com.elrotro.g185;

/** The card of chapter 1, under this package's name. */
class Picture extends com.elrotro.g183.Picture {
	Picture(String path, String name, int num) {
		super(path, name, num);
	}
}
